/*
 * Turns '&' colour codes into Bukkit colour codes, for one string or for each line of a list,
 * collected into a new list.
 */
package dev.eltator.ability.utils;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;

public class CC {

    public static String translate(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static List<String> translate(List<String> lines) {
        return lines.stream().map(CC::translate).collect(Collectors.toList());
    }
}
