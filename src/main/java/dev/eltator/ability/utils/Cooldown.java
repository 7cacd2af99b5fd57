/*
 * Keeps, per player, the wall-clock millisecond at which a cooldown ends; a player without an
 * entry counts as off cooldown.
 */
package dev.eltator.ability.utils;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Cooldown {

    private final HashMap<Player, Long> cooldowns = new HashMap<>();

    public void applyCooldown(Player player, int seconds) {
        cooldowns.put(player, System.currentTimeMillis() + seconds * 1000L);
    }

    public boolean onCooldown(Player player) {
        return cooldowns.getOrDefault(player, 0L) > System.currentTimeMillis();
    }

    public String getRemaining(Player player) {
        // Needs an entry: with none, get returns null and unboxing throws. With 2340 ms left this
        // prints 2.3, using the default locale's decimal sign.
        return String.format("%.1f", (cooldowns.get(player) - System.currentTimeMillis()) / 1000.0);
    }

    public void removeCooldown(Player player) {
        cooldowns.remove(player);
    }
}
