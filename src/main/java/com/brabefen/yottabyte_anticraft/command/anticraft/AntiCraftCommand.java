/*
 * Dispatches the yottabyteanticraft command. The first argument picks a subcommand by name, then
 * permission and sender type are checked before the subcommand's run method gets the full argument
 * array. Any other input lists the usages the sender is allowed to see.
 */
package com.brabefen.yottabyte_anticraft.command.anticraft;

import com.brabefen.yottabyte_anticraft.YottabyteAntiCraft;
import com.brabefen.yottabyte_anticraft.command.SubCommand;
import com.brabefen.yottabyte_anticraft.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AntiCraftCommand implements CommandExecutor {

    /**
     * The order in this list is the order of matching and of the usage listing.
     */
    private final List<SubCommand> subCommands = new ArrayList<>();

    public AntiCraftCommand(YottabyteAntiCraft plugin) {
        subCommands.add(new BlacklistSubCommand(plugin));
        subCommands.add(new UnloadSubCommand(plugin));
        subCommands.add(new ReloadSubCommand(plugin));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // args[0] stays in the array passed to run, so subcommands read their own arguments from
        // index 1.
        if (args.length > 0) {
            for (SubCommand subCommand : subCommands) {
                if (args[0].equalsIgnoreCase(subCommand.getName())) {
                    // Permission is checked first. The sender-type checks below are skipped when
                    // both flags are set, and they pass when neither is set, as with reload.
                    if (!sender.hasPermission(subCommand.getPermission())) {
                        sender.sendMessage(Messages.NO_PERMISSION);
                        return true;
                    }
                    if (!subCommand.isAnySender()) {
                        if (subCommand.isConsole() && sender instanceof Player) {
                            sender.sendMessage(Messages.color("&c&l[!]&c Only console can use that command!"));
                            return true;
                        } else if (subCommand.isPlayer() && !(sender instanceof Player)) {
                            sender.sendMessage(Messages.color("&c&l[!]&c You must be a player to use this command!"));
                            return true;
                        }
                    }
                    return subCommand.run(sender, args);
                }
            }
        }
        // Reached with no arguments or an unknown name, e.g. "/yottabyteanticraft foo". Returning
        // true keeps Bukkit from printing its own usage text.
        sendUsageMessage(sender);
        return true;
    }

    private void sendUsageMessage(CommandSender sender) {
        boolean sent = false;
        // Only subcommands the sender has permission for are listed; if there are none, the
        // no-permission message is sent instead.
        for (SubCommand subCommand : subCommands) {
            if (sender.hasPermission(subCommand.getPermission())) {
                sender.sendMessage(Messages.USAGE.replace("%command%", subCommand.getUsage()) + ChatColor.GRAY + " - " + subCommand.getDescription());
                sent = true;
            }
        }
        if (!sent) {
            sender.sendMessage(Messages.NO_PERMISSION);
        }
    }
}
