// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

public interface Player extends Entity, CommandSender, ProjectileSource {

    Location getLocation();

    boolean teleport(Location location);

    boolean teleport(Entity destination);

    void playSound(Location location, Sound sound, float volume, float pitch);

    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);

    PlayerInventory getInventory();
}
