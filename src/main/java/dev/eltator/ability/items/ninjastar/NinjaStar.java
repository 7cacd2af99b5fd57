/*
 * Implements an ability item that lets a player teleport to whoever last hit them. The damage
 * handler records each victim's most recent player attacker in a shared map and starts a
 * hit-window cooldown on that victim. The interact handler reads that entry later. A use succeeds
 * only when the hit window is still running, no global or item cooldown is active, and an entry
 * exists. The teleport then runs after a configured delay on the server scheduler, and that task
 * also clears the entry.
 */
package dev.eltator.ability.items.ninjastar;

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
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class NinjaStar extends ResetCooldownPlus {

    /**
     * The message lists below are read and colour-translated once, when the object is built, while
     * the getters further down query the configuration again on every call.
     */
    private final FileConfiguration config = FusionAbilities.getInstance().getConfig();
    private final List<String> disabledmessage = CC.translate(FusionAbilities.getInstance().getConfig().getStringList("FusionAbilities.Messages.ItemDisabled"));
    private final boolean disabledmessageenabled = config.getBoolean("FusionAbilities.Settings.ItemDisabledMessage");
    private final List<String> ninjastarused = CC.translate(FusionAbilities.getInstance().getConfig().getStringList("NinjaStar.Messages.Used"));
    private final List<String> ninjastarnotbeenhit = CC.translate(FusionAbilities.getInstance().getConfig().getStringList("NinjaStar.Messages.NotBeenHit"));
    private final List<String> ninjastarteleporting = CC.translate(FusionAbilities.getInstance().getConfig().getStringList("NinjaStar.Messages.Teleporting"));

    private final List<String> cooldownmessage = CC.translate(FusionAbilities.getInstance().getConfig().getStringList("FusionAbilities.Messages.Cooldown.Cooldown"));
    private final List<String> globalcooldownmessage = CC.translate(FusionAbilities.getInstance().getConfig().getStringList("FusionAbilities.Messages.Cooldown.GlobalCooldown"));
    /**
     * Maps each hit player to the record of who last hit them. An entry is replaced on every new
     * hit. It is removed when a use finds the window expired or no entry, or after the delayed
     * teleport runs.
     */
    private HashMap<Player, NinjaStarManager> ninjastar = new HashMap<>();




    @Override
    public String getName() {
        return "NinjaStar";
    }

    @Override
    public String getDisplayName() {
        return CC.translate(FusionAbilities.getInstance().getConfig().getString("NinjaStar.Item.Name"));
    }

    @Override
    public List<String> getLore() {
        return CC.translate(FusionAbilities.getInstance().getConfig().getStringList("NinjaStar.Item.Lore"));
    }

    @Override
    public int getCooldown() {
        return FusionAbilities.getInstance().getConfig().getInt("NinjaStar.Cooldown");
    }

    @Override
    public ItemStack getItemStack() {
        return new ItemStack(Material.valueOf(FusionAbilities.getInstance().getConfig().getString("NinjaStar.Item.Material")));
    }

    @Override
    public boolean isEnabled() {
        return FusionAbilities.getInstance().getConfig().getBoolean("NinjaStar.Enabled");
    }

    @Override
    public String getInfo() {
        return "Teleport to anyone who has hit you in x amount of seconds";
    }

    @Override
    public boolean isCustom() {
        return false;
    }

    @EventHandler
    public void onNinjaStar(EntityDamageByEntityEvent event) {
        // Only player-on-player damage counts, so mob hits and projectile hits, whose damager is
        // not a Player, return here.
        if (!(event.getDamager() instanceof Player)) {
            return;
        }
        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        Player damager = (Player) event.getDamager();
        Player damaged = (Player) event.getEntity();



        // A fresh record is built per hit, so later hits overwrite earlier ones in the map: if A
        // and then B hit C, C's entry points to B.
        NinjaStarManager ninja = new NinjaStarManager(damager);
        ninja.setDamaged(damaged);
        ninja.setDamager(damager);



        Cooldown hitCooldown = FusionAbilities.getInstance().getCooldowns().getNinjastarHit();
        // The hit window runs on the damaged player, because that is the player who may later use
        // the star.
        hitCooldown.applyCooldown(damaged, config.getInt("NinjaStar.Settings.SecondsLastHit"));

        ninjastar.put(damaged, ninja);

    }


    @EventHandler
    public void onNinjaStarInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        // Any action other than the two left-click kinds passes, so right clicks and physical
        // interactions reach the item check.
        if (event.getAction() == Action.LEFT_CLICK_AIR) return;

        if (event.getAction() == Action.LEFT_CLICK_BLOCK) return;

        if (!isItem(player.getItemInHand())) return;

        if (HCF.getInstance().getFactionManager().getClaimAt(player.getLocation()).getFaction() instanceof EventFaction) {
            player.sendMessage(CC.translate("&cYou cant use abilities in events!"));
            return;
        }

        // When disabled, the event is cancelled only if the disabled message is switched on;
        // otherwise the handler just returns without touching the event.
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


        Cooldown cooldown = FusionAbilities.getInstance().getCooldowns().getNinjastar();
        Cooldown hitCooldown = FusionAbilities.getInstance().getCooldowns().getNinjastarHit();
        Cooldown globalCooldown = FusionAbilities.getInstance().getCooldowns().getGlobalCooldown();

        // The hit window is checked before the cooldowns. An expired window also drops the stale
        // map entry, so nothing is charged and no cooldown message is shown.
        if (!hitCooldown.onCooldown(player)) {
            ninjastar.remove(player);
            for (String s : ninjastarnotbeenhit) {
                player.sendMessage(s.replace("%heart%", "❤"));
            }
            return;
        }


        // The global cooldown is tested before the item's own, so when both are running the player
        // sees only the global remaining time.
        if (globalCooldown.onCooldown(player)) {
            for (String s : globalcooldownmessage) {
                player.sendMessage(s.replace("%time%", globalCooldown.getRemaining(player)).replace("%heart%", "❤"));
            }
            return;
        }

        if (cooldown.onCooldown(player)) {
            for (String s : cooldownmessage) {
                player.sendMessage(s.replace("%time%", cooldown.getRemaining(player)).replace("%heart%", "❤"));
            }
            return;
        }


        if (ninjastar.containsKey(player)) {

            NinjaStarManager ninja = ninjastar.get(player);

            // The user is told whom they are going to, and the hitter is told who is coming.
            for (String s : ninjastarused) {
                player.sendMessage(s.replace("%player%", ninja.getDamager().getName())
                        .replace("%heart%", "❤"));
            }

            for (String s : ninjastarteleporting) {
                ninja.getDamager().sendMessage(s.replace("%player%", player.getName())
                        .replace("%heart%", "❤"));
            }

            if (config.getBoolean(getName() + ".Sound.Enabled")) {
                player.playSound(player.getLocation(), Sound.valueOf(config.getString(getName() + ".Sound.Sound")), 1, 1);
            }





            // Cooldowns are charged when the teleport is scheduled, not when it actually happens.
            cooldown.applyCooldown(player, getCooldown());

            if (FusionAbilities.getInstance().isGlobalcooldownEnabled()) {
                globalCooldown.applyCooldown(player, FusionAbilities.getInstance().getGlobalcooldowntime());
            }

            // One item is consumed only when OneTimeUse is on. A stack of one is cleared from the
            // hand instead of being set to zero.
            if (config.getBoolean(getName() + ".Settings.OneTimeUse")) {

                if (player.getItemInHand().getAmount() == 1) {
                    player.setItemInHand(null);
                } else {
                    player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
                }
            }
            // The hit window is checked again. If it is still running, the teleport waits
            // SecondsToTeleport times 20 ticks (for example, 3 gives 60 ticks), and the entry is
            // cleared only when the task fires.
            if (hitCooldown.onCooldown(player)){
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(FusionAbilities.getInstance(), new Runnable() {
                    @Override
                    public void run() {
                        // Teleports to the hitter's position at the moment the task runs, not
                        // where they stood when the star was used.
                        player.teleport(ninja.getDamager());
                        ninjastar.remove(player);
                    }




                }, config.getInt("NinjaStar.Settings.SecondsToTeleport")*20L);
            }else{
                ninjastar.remove(player);
                for (String s : ninjastarnotbeenhit) {
                    player.sendMessage(s.replace("%heart%", "❤"));
                }
            }





        } else {
            // Inside the hit window but with no recorded hitter, the player gets the same
            // not-been-hit message and nothing is charged.
            ninjastar.remove(player);
            for (String s : ninjastarnotbeenhit) {
                player.sendMessage(s.replace("%heart%", "❤"));
            }
        }

    }
}
