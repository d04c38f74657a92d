/*
 * Reload subcommand: it rereads the config through the plugin, reapplies the recipe rules and
 * confirms to the sender.
 */
package com.brabefen.yottabyte_anticraft.command.anticraft;

import com.brabefen.yottabyte_anticraft.YottabyteAntiCraft;
import com.brabefen.yottabyte_anticraft.command.SubCommand;
import com.brabefen.yottabyte_anticraft.util.ConfigUtil;
import com.brabefen.yottabyte_anticraft.util.Messages;

import org.bukkit.command.CommandSender;

public class ReloadSubCommand extends SubCommand {

    private final YottabyteAntiCraft plugin;

    public ReloadSubCommand(YottabyteAntiCraft plugin) {
        // No sender flag is set, so both players and the console can run it.
        this.plugin = plugin;
    }

    @Override
    public String getName() {
        return "reload";
    }

    @Override
    public String getDescription() {
        return "Reloads the plugin";
    }

    @Override
    public String getPermission() {
        return ConfigUtil.getStringFromConfig("settings.permission.reload-command", "yottabyte.anticraft.reload");
    }

    @Override
    public String getUsage() {
        return "anticraft reload";
    }

    @Override
    public boolean run(CommandSender sender, String[] args) {
        // This must come first so that handleUnloadRecipes reads the reloaded values instead of
        // the old ones.
        plugin.reloadConfig();
        // Reapplies unload-all-recipes or the unload list from the reloaded config.
        plugin.handleUnloadRecipes();
        sender.sendMessage(Messages.CONFIG_RELOADED);
        return true;
    }
}
