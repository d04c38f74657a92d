/*
 * Lets a player add or remove the held item in the unload-recipes config list, using the same
 * material or material:durability key as the blacklist command. After each successful change the
 * config is saved and handleUnloadRecipes rebuilds the server's recipes, so the edit applies at
 * once.
 */
package com.brabefen.yottabyte_anticraft.command.anticraft;

import com.brabefen.yottabyte_anticraft.YottabyteAntiCraft;
import com.brabefen.yottabyte_anticraft.command.SubCommand;
import com.brabefen.yottabyte_anticraft.util.ConfigUtil;
import com.brabefen.yottabyte_anticraft.util.Messages;
import com.brabefen.yottabyte_anticraft.util.Utils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class UnloadSubCommand extends SubCommand {

    private final YottabyteAntiCraft plugin;

    public UnloadSubCommand(YottabyteAntiCraft plugin) {
        this.plugin = plugin;
        // Player-only, which makes the Player casts in run valid once AntiCraftCommand has checked
        // the sender.
        setPlayer();
    }

    @Override
    public String getName() {
        return "unload";
    }

    @Override
    public String getDescription() {
        return "Edit the unloaded recipes";
    }

    @Override
    public String getPermission() {
        return ConfigUtil.getStringFromConfig("settings.permission.unload-command", "yottabyte.anticraft.unload");
    }

    @Override
    public String getUsage() {
        return "anticraft unload <add|remove>";
    }

    @Override
    public boolean run(CommandSender sender, String[] args) {
        // Anything other than add or remove as the second argument, or no second argument, gets
        // the usage line.
        if (args.length > 1) {
            if (args[1].equalsIgnoreCase("add")) {
                handleAddUnload((Player) sender);
                return true;
            } else if (args[1].equalsIgnoreCase("remove")) {
                handleRemoveUnload((Player) sender);
                return true;
            }
        }
        sender.sendMessage(Messages.USAGE.replace("%command%", getUsage()));
        return true;
    }

    private void handleAddUnload(Player player) {
        ItemStack itemStack = Utils.getItemInHand(player);
        // Null or air in hand stops here before the config is read.
        if (itemStack == null || itemStack.getType() == Material.AIR) {
            player.sendMessage(Messages.EMPTY_HAND);
            return;
        }
        YamlConfiguration config = plugin.getConfig();
        List<String> list = config.getStringList("unload-recipes");
        String materialName = Utils.getMaterialName(itemStack);
        // Example: a stack with durability 2 yields materialName + ":2", and handleUnloadRecipes
        // later resolves such entries through Utils.getItemStack.
        String toAdd = materialName + (itemStack.getDurability() != 0 ? (":" + itemStack.getDurability()) : "");
        // Duplicates are rejected by exact string, so the same key is never saved twice.
        if (list.contains(toAdd)) {
            player.sendMessage(Messages.ALREADY_UNLOADED);
            return;
        }
        list.add(toAdd);
        config.set("unload-recipes", list);
        plugin.saveConfig();
        // Reapplied after saving so the new entry takes effect without a restart.
        plugin.handleUnloadRecipes();
        player.sendMessage(Messages.UNLOADED_ITEM.replace("%item%", Utils.getItemStackName(itemStack, materialName)));
    }

    private void handleRemoveUnload(Player player) {
        ItemStack itemStack = Utils.getItemInHand(player);
        if (itemStack == null || itemStack.getType() == Material.AIR) {
            player.sendMessage(Messages.EMPTY_HAND);
            return;
        }
        YamlConfiguration config = plugin.getConfig();
        String materialName = Utils.getMaterialName(itemStack);
        List<String> unloadList = config.getStringList("unload-recipes");
        String toRemove = materialName + (itemStack.getDurability() != 0 ? (":" + itemStack.getDurability()) : "");
        // On a match the entry is gone from the list before handleUnloadRecipes runs, and its
        // reset restores that item's recipes. With unload-all-recipes true, every recipe stays
        // cleared either way.
        if (unloadList.remove(toRemove)) {
            config.set("unload-recipes", unloadList);
            plugin.saveConfig();
            plugin.handleUnloadRecipes();
            player.sendMessage(Messages.UNLOAD_ITEM_REMOVE.replace("%item%", Utils.getItemStackName(itemStack, materialName)));
            return;
        }
        // Reached when the key is not in the list; the config is left unchanged.
        player.sendMessage(Messages.CANNOT_UNLOAD.replace("%item%", Utils.getItemStackName(itemStack, materialName)));
    }
}
