/*
 * Holds one Location for the player given at construction; it is null until setLocation is called
 * and can be replaced at any time.
 */
package dev.eltator.ability.items.timewarp;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class TimeWarpManager {

    private final Player player;
    private Location location;

    public TimeWarpManager(Player player) {
        this.player = player;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
