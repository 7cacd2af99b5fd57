/*
 * Handles the ability command: with at least three arguments and "give" first, it finds the named
 * online player and the first ability whose name matches ignoring case, and adds that ability's
 * item to the player's inventory. Any other input prints a usage line and one info line per
 * ability.
 */
package dev.eltator.ability.commands;

import dev.eltator.ability.FusionAbilities;
import dev.eltator.ability.utils.CC;
import dev.eltator.ability.utils.ResetCooldownPlus;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AbilityCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length >= 3 && args[0].equalsIgnoreCase("give")) {
            Player target = Bukkit.getPlayer(args[1]);
            if (target == null) {
                sender.sendMessage(CC.translate("&cPlayer not found."));
                return true;
            }
            for (ResetCooldownPlus ability : FusionAbilities.getInstance().getAbilities()) {
                if (ability.getName().equalsIgnoreCase(args[2])) {
                    // A non-numeric amount makes parseInt throw NumberFormatException; zero or
                    // negative numbers go on to getItem as they are.
                    int amount = args.length > 3 ? Integer.parseInt(args[3]) : 1;
                    // The map of items that did not fit is not read, so the message below is sent
                    // either way.
                    target.getInventory().addItem(ability.getItem(amount));
                    sender.sendMessage(CC.translate("&aGave " + target.getName() + " " + amount + " " + ability.getName() + "."));
                    return true;
                }
            }
            sender.sendMessage(CC.translate("&cAbility not found."));
            return true;
        }

        sender.sendMessage(CC.translate("&cUsage: /" + label + " give <player> <ability> [amount]"));
        for (ResetCooldownPlus ability : FusionAbilities.getInstance().getAbilities()) {
            sender.sendMessage(CC.translate("&e" + ability.getName() + "&7: " + ability.getInfo()));
        }
        return true;
    }
}
