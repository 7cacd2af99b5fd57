/*
 * Base for abilities that are also event listeners: subclasses supply names, lore, cooldown, flags
 * and a base stack, getItem turns that stack into the item handed out, and isItem recognises such
 * an item by material and display name alone.
 */
package dev.eltator.ability.utils;

import java.util.List;

import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class ResetCooldownPlus implements Listener {

    public abstract String getName();

    public abstract String getDisplayName();

    public abstract List<String> getLore();

    public abstract int getCooldown();

    public abstract ItemStack getItemStack();

    public abstract boolean isEnabled();

    public abstract String getInfo();

    public abstract boolean isCustom();

    public ItemStack getItem(int amount) {
        // This stack is changed in place below, so a shared stack returned here would be altered
        // too.
        ItemStack item = getItemStack();
        item.setAmount(amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(getDisplayName());
        meta.setLore(getLore());
        item.setItemMeta(meta);
        return item;
    }

    public boolean isItem(ItemStack item) {
        return item != null && item.getType() == getItemStack().getType()
                && getDisplayName().equals(item.getItemMeta().getDisplayName());
    }
}
