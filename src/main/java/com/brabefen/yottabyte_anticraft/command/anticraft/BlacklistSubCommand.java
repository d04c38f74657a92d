/*
 * Lets a player add or remove the held item in the anti-crafting.blacklisted-items config list.
 * Each entry is the material name, plus ":" and the durability when that is nonzero. A change is
 * passed to saveConfig and confirmed in chat.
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

public class BlacklistSubCommand extends SubCommand {

    private final YottabyteAntiCraft plugin;

    public BlacklistSubCommand(YottabyteAntiCraft plugin) {
        this.plugin = plugin;
        // Player-only, so AntiCraftCommand rejects the console before run casts the sender to
        // Player.
        setPlayer();
    }

    @Override
    public String getName() {
        return "blacklist";
    }

    @Override
    public String getDescription() {
        return "Edit the item blacklist";
    }

    @Override
    public String getPermission() {
        return ConfigUtil.getStringFromConfig("settings.permission.blacklist-command", "yottabyte.anticraft.blacklist");
    }

    @Override
    public String getUsage() {
        return "anticraft blacklist <add|remove>";
    }

    @Override
    public boolean run(CommandSender sender, String[] args) {
        // A missing or unrecognised second argument falls through to the usage line.
        if (args.length > 1) {
            if (args[1].equalsIgnoreCase("add")) {
                handleBlacklistAdd((Player) sender);
                return true;
            } else if (args[1].equalsIgnoreCase("remove")) {
                handleBlacklistRemove((Player) sender);
                return true;
            }
        }
        sender.sendMessage(Messages.USAGE.replace("%command%", getUsage()));
        return true;
    }

    private void handleBlacklistAdd(Player player) {
        ItemStack itemStack = Utils.getItemInHand(player);
        // An empty hand, whether null or air, stops here before anything is written.
        if (itemStack == null || itemStack.getType() == Material.AIR) {
            player.sendMessage(Messages.EMPTY_HAND);
            return;
        }
        YamlConfiguration config = plugin.getConfig();
        List<String> list = config.getStringList("anti-crafting.blacklisted-items");
        String materialName = Utils.getMaterialName(itemStack);
        // Example: a held item with durability 3 gives materialName + ":3", and durability 0 gives
        // the bare material name.
        String toAdd = materialName + (itemStack.getDurability() != 0 ? (":" + itemStack.getDurability()) : "");
        // This is an exact-string match, so the same material with another durability is a
        // separate entry.
        if (list.contains(toAdd)) {
            player.sendMessage(Messages.ALREADY_BLACKLISTED);
            return;
        }
        list.add(toAdd);
        // The edited list is set back under the key before saveConfig is called.
        config.set("anti-crafting.blacklisted-items", list);
        plugin.saveConfig();
        player.sendMessage(Messages.BLACKLISTED_ITEM.replace("%item%", Utils.getItemStackName(itemStack, materialName)));
    }

    private void handleBlacklistRemove(Player player) {
        ItemStack itemStack = Utils.getItemInHand(player);
        if (itemStack == null || itemStack.getType() == Material.AIR) {
            player.sendMessage(Messages.EMPTY_HAND);
            return;
        }
        YamlConfiguration config = plugin.getConfig();
        String materialName = Utils.getMaterialName(itemStack);
        List<String> list = config.getStringList("anti-crafting.blacklisted-items");
        String toRemove = materialName + (itemStack.getDurability() != 0 ? (":" + itemStack.getDurability()) : "");
        // List.remove drops only the first match. It returns false when the key is absent, which
        // sends the cannot-blacklist message and leaves the config untouched.
        if (!list.remove(toRemove)) {
            player.sendMessage(Messages.CANNOT_BLACKLIST.replace("%item%", Utils.getItemStackName(itemStack, materialName)));
            return;
        }
        config.set("anti-crafting.blacklisted-items", list);
        plugin.saveConfig();
        player.sendMessage(Messages.BLACKLIST_ITEM_REMOVE.replace("%item%", Utils.getItemStackName(itemStack, materialName)));
    }
}
