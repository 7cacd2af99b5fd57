/*
 * Enables the plugin: onEnable keeps this instance in a static field, loads the default config,
 * reads the global cooldown switch and length, creates one shared Cooldowns holder and the two
 * abilities, registers each ability as an event listener and binds the ability command. Other code
 * reaches this state through getInstance, which returns null before onEnable has run.
 */
package dev.eltator.ability;

import dev.eltator.ability.commands.AbilityCommand;
import dev.eltator.ability.items.ninjastar.NinjaStar;
import dev.eltator.ability.items.timewarp.TimeWarp;
import dev.eltator.ability.utils.Cooldowns;
import dev.eltator.ability.utils.ResetCooldownPlus;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class FusionAbilities extends JavaPlugin {

    private static FusionAbilities instance;
    private Cooldowns cooldowns;
    private boolean globalcooldownEnabled;
    private int globalcooldowntime;
    private List<ResetCooldownPlus> abilities;

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        globalcooldownEnabled = getConfig().getBoolean("FusionAbilities.Settings.GlobalCooldown.Enabled");
        globalcooldowntime = getConfig().getInt("FusionAbilities.Settings.GlobalCooldown.Time");
        cooldowns = new Cooldowns();
        // Fixed-size list; its order is the order of the give lookup and of the help listing.
        abilities = Arrays.asList(new NinjaStar(), new TimeWarp());
        for (ResetCooldownPlus ability : abilities) {
            Bukkit.getPluginManager().registerEvents(ability, this);
        }
        getCommand("ability").setExecutor(new AbilityCommand());
    }

    public static FusionAbilities getInstance() {
        return instance;
    }

    public Cooldowns getCooldowns() {
        return cooldowns;
    }

    public boolean isGlobalcooldownEnabled() {
        return globalcooldownEnabled;
    }

    public int getGlobalcooldowntime() {
        return globalcooldowntime;
    }

    public List<ResetCooldownPlus> getAbilities() {
        return abilities;
    }
}
