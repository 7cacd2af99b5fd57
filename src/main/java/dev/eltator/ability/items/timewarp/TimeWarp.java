/*
 * Implements an ability item that returns a player to the spot they threw an ender pearl from. The
 * launch handler records the thrower's own location in a shared map and starts a pearl-window
 * cooldown. If that window is still running and no global or item cooldown blocks it, the interact
 * handler schedules a teleport back to the stored spot after a configured delay. Each successful
 * use removes the map entry, clears the pearl window and consumes one item, so another throw is
 * needed before the next use.
 */
package dev.eltator.ability.items.timewarp;

import com.cavepvp.hcf.HCF;
import com.cavepvp.hcf.events.faction.EventFaction;

import dev.eltator.ability.FusionAbilities;
import dev.eltator.ability.utils.CC;
import dev.eltator.ability.utils.Cooldown;
import dev.eltator.ability.utils.ResetCooldownPlus;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class TimeWarp extends  ResetCooldownPlus {

    /**
     * The message lists are translated once at construction, while the getters below read through
     * this stored configuration reference on each call.
     */
    private final FileConfiguration config = FusionAbilities.getInstance().getConfig();
    private final List<String> disabledmessage = CC.translate(FusionAbilities.getInstance().getConfig().getStringList("FusionAbilities.Messages.ItemDisabled"));
    private final boolean disabledmessageenabled = config.getBoolean("FusionAbilities.Settings.ItemDisabledMessage");
    private final List<String> timewarpused = CC.translate(FusionAbilities.getInstance().getConfig().getStringList("TimeWarp.Messages.Used"));
    private final List<String> timewarpnoenderpearl = CC.translate(FusionAbilities.getInstance().getConfig().getStringList("TimeWarp.Messages.NoEnderpearl"));



    private final List<String> cooldownmessage = CC.translate(FusionAbilities.getInstance().getConfig().getStringList("FusionAbilities.Messages.Cooldown.Cooldown"));
    private final List<String> globalcooldownmessage = CC.translate(FusionAbilities.getInstance().getConfig().getStringList("FusionAbilities.Messages.Cooldown.GlobalCooldown"));

    /**
     * Keyed by thrower. Each new pearl replaces the earlier record, so only the starting point of
     * the latest throw is kept.
     */
    private final HashMap<Player, TimeWarpManager> timewarps = new HashMap<>();


    @Override
    public String getName() {
        return "TimeWarp";
    }

    @Override
    public String getDisplayName() {
        return CC.translate(config.getString("TimeWarp.Item.Name"));
    }

    @Override
    public List<String> getLore() {
        return CC.translate(config.getStringList("TimeWarp.Item.Lore"));
    }

    @Override
    public int getCooldown() {
        return config.getInt("TimeWarp.Cooldown");
    }

    @Override
    public ItemStack getItemStack() {
        return new ItemStack(Material.valueOf(config.getString("TimeWarp.Item.Material")));
    }

    @Override
    public boolean isEnabled() {
        return config.getBoolean("TimeWarp.Enabled");
    }

    @Override
    public String getInfo() {
        return "Teleport to the last location of your enderpearl within x amount of seconds of throwing it.";
    }

    @Override
    public boolean isCustom() {
        return false;
    }

    @EventHandler
    public void onProjectileLaunch(ProjectileLaunchEvent event){
        if (!(event.getEntity() instanceof EnderPearl)) {
            return;
        }

        EnderPearl enderpearl = (EnderPearl) event.getEntity();

        Player player = (Player) enderpearl.getShooter();

        TimeWarpManager timewarp = new TimeWarpManager(player);

        // Stores where the player stood at the moment of throwing, not where the pearl later
        // lands.
        timewarp.setLocation(player.getLocation());

        Cooldown enderpearlCooldown = FusionAbilities.getInstance().getCooldowns().getTimewarpEnderpearl();
        // Opens the window, lasting SecondsFromEnderpearl, during which the item may be used.
        enderpearlCooldown.applyCooldown(player, config.getInt("TimeWarp.Settings.SecondsFromEnderpearl"));

        timewarps.put(player, timewarp);
    }

    @EventHandler
    public void onTimeWarp(PlayerInteractEvent event){

        Player player = event.getPlayer();

        // Only the two left-click actions are ignored, so right clicks and physical interactions
        // reach the item check.
        if (event.getAction() == Action.LEFT_CLICK_AIR) return;
        if (event.getAction() == Action.LEFT_CLICK_BLOCK) return;

        if (!isItem(player.getItemInHand())) return;

        if (HCF.getInstance().getFactionManager().getClaimAt(player.getLocation()).getFaction() instanceof EventFaction) {
            player.sendMessage(CC.translate("&cYou cant use abilities in events!"));
            return;
        }
        // The event is cancelled only when the disabled message is switched on; otherwise the
        // handler returns quietly.
        if (!isEnabled()) {
            if (disabledmessageenabled) {
                for (String s : disabledmessage) {
                    player.sendMessage(s.replace("%ability%", getDisplayName())
                            .replace("%heart%", "❤"));
                }
                event.setCancelled(true);
            }

            return;
        }

        Cooldown cooldown = FusionAbilities.getInstance().getCooldowns().getTimewarp();
        Cooldown enderpearlCooldown = FusionAbilities.getInstance().getCooldowns().getTimewarpEnderpearl();
        Cooldown globalCooldown = FusionAbilities.getInstance().getCooldowns().getGlobalCooldown();

        // Both cooldowns are tested before the pearl window, so a blocked player keeps their pearl
        // record for a later try.
        if (globalCooldown.onCooldown(player)){
            for (String s : globalcooldownmessage) {
                player.sendMessage(s.replace("%time%", globalCooldown.getRemaining(player)).replace("%heart%", "❤"));
            }
            return;
        }

        if (cooldown.onCooldown(player)){
            for (String s : cooldownmessage) {
                player.sendMessage(s.replace("%time%", cooldown.getRemaining(player)).replace("%heart%", "❤"));
            }
            return;
        }

        // Fetched before the window check. The runnable below captures this reference, so removing
        // the map entry right after scheduling does not affect the pending teleport.
        TimeWarpManager timewarp = timewarps.get(player);

        // The delay is SecondsToTeleport times 20 ticks; for example, 2 gives 40 ticks.
        if (enderpearlCooldown.onCooldown(player)){
            Bukkit.getScheduler().runTaskLater(FusionAbilities.getInstance(), new Runnable() {
                @Override
                public void run() {
                    player.teleport(timewarp.getLocation());
                }
            }, config.getInt(getName() +".Settings.SecondsToTeleport")*20L);

            timewarps.remove(player);

            for (String s : timewarpused){
                player.sendMessage(s.replace("%heart%", "❤"));
            }


            cooldown.applyCooldown(player, getCooldown());
            if (FusionAbilities.getInstance().isGlobalcooldownEnabled()) {
                globalCooldown.applyCooldown(player, FusionAbilities.getInstance().getGlobalcooldowntime());
            }
            // Clearing the pearl window means a second use needs a new throw, even if the old
            // window still had time left.
            enderpearlCooldown.removeCooldown(player);



            // Unlike the ninja star, one item is consumed on every successful use, with no
            // OneTimeUse setting. A stack of one empties the hand.
            if (player.getInventory().getItemInHand().getAmount() == 1) {
                player.getInventory().setItemInHand(null);
            } else {
                player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
            }


        }else{
            // Unlike the other messages, these lines get no %heart% replacement.
            for (String s : timewarpnoenderpearl){
                player.sendMessage(s);
            }
        }
    }
}
