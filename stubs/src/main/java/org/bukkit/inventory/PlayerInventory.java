// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {

    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);

    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
