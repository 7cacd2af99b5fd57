// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private final FileConfiguration config = new FileConfiguration();

    public void onEnable() {
    }

    public FileConfiguration getConfig() {
        return config;
    }

    /**
     * Reads the jar's config.yml into memory; Bukkit copies it to the data folder if absent.
     */
    public void saveDefaultConfig() {
        config.load(new InputStreamReader(getClass().getResourceAsStream("/config.yml"), StandardCharsets.UTF_8));
    }

    public PluginCommand getCommand(String name) {
        return Bukkit.getServer().getPluginCommand(name);
    }
}
