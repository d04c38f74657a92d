/*
 * Bukkit plugin entry point that blocks crafting by removing server recipes and wires up the
 * listeners and the command. Startup loads the config files through ConfigUtil, registers the
 * crafting and anvil listeners, the smithing-table listener on newer servers and itself for joins,
 * binds the command, then applies the recipe rules. handleUnloadRecipes changes the server's
 * recipe set; startup, reload and the unload subcommand call it once the config is current.
 * getConfig, reloadConfig and saveConfig are overridden to go to ConfigUtil's CONFIG file, so
 * every caller of those plugin methods shares it.
 */
package com.brabefen.yottabyte_anticraft;

import com.brabefen.yottabyte_anticraft.command.anticraft.AntiCraftCommand;
import com.brabefen.yottabyte_anticraft.listener.AnvilListener;
import com.brabefen.yottabyte_anticraft.listener.CraftingListener;
import com.brabefen.yottabyte_anticraft.listener.SmithingTableListener;
import com.brabefen.yottabyte_anticraft.util.ConfigUtil;
import com.brabefen.yottabyte_anticraft.util.Messages;
import com.brabefen.yottabyte_anticraft.util.Utils;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class YottabyteAntiCraft extends JavaPlugin implements Listener {

    /**
     * Set in onLoad; getInstance returns null until the server has loaded the plugin.
     */
    private static YottabyteAntiCraft instance;

    public static YottabyteAntiCraft getInstance() {
        return instance;
    }

    @Override
    public void onLoad() {
        instance = this;
        loadFiles();
    }

    @Override
    public void onEnable() {
        // Runs onLoad a second time, so the instance is set again and ConfigUtil is reinitialized
        // before the listeners or commands read the config.
        onLoad();
        Utils.info("Loading Yottabyte-AntiCraft...");
        long now = System.currentTimeMillis();
        registerEvents();
        loadCommands();
        // When unload-all-recipes is true, handleUnloadRecipes clears every recipe and the
        // unload-recipes list is never read.
        handleUnloadRecipes();
        if (this.getConfig().getBoolean("unload-all-recipes")) {
            Utils.info("Disabled all crafting recipes.");
        }
        Utils.info("Plugin started in " + (System.currentTimeMillis() - now) + "ms.");
        Utils.info("by Rowan Vale.");
    }

    public void handleUnloadRecipes() {
        // Reload and the unload subcommand call this too, so unload-all-recipes keeps every
        // recipe cleared here as well.
        if (getConfig().getBoolean("unload-all-recipes")) {
            getServer().clearRecipes();
            return;
        }
        // Starting from the default set means each call rebuilds the recipes from the current
        // list, so an entry taken out of unload-recipes gets its recipes back on the next call.
        getServer().resetRecipes();// Reset just incase it was cleared.
        // Runs on the calling (main) thread, which owns the server's recipes.
        for (String itemName : getConfig().getStringList("unload-recipes")) {
            // Entries that Utils cannot resolve, or that resolve to air, are skipped.
            ItemStack itemStack = Utils.getItemStack(itemName);
            if (itemStack == null || itemStack.getType() == Material.AIR) {
                continue;
            }
            // Each entry scans the whole recipe set with a fresh iterator and deletes through it.
            // Example: an entry resolving to a stack with durability 0 removes recipes of that
            // type whose result durability is 0, but leaves one whose result durability is 5.
            Iterator<Recipe> recipeIterator = getServer().recipeIterator();
            while (recipeIterator.hasNext()) {
                ItemStack result = recipeIterator.next().getResult();
                // Every recipe whose result matches both type and durability is removed.
                if (result.getType() == itemStack.getType() && result.getDurability() == itemStack.getDurability()) {
                    recipeIterator.remove();
                }
            }
        }
    }

    @Override
    public void onDisable() {
        Utils.info("by Rowan Vale.");
    }

    private void loadFiles() {
        try {
            // An IOException is only logged, so startup goes on even if the config files failed to
            // load.
            ConfigUtil.init();
        } catch (IOException e) {
            Utils.error(e);
        }
    }

    private void loadCommands() {
        // getCommand returns null when the command is not declared for this plugin, so
        // requireNonNull turns that into an immediate failure during enable.
        Objects.requireNonNull(this.getCommand("yottabyteanticraft")).setExecutor(new AntiCraftCommand(this));
    }

    private void registerEvents() {
        PluginManager manager = getServer().getPluginManager();
        manager.registerEvents(new CraftingListener(this), this);
        manager.registerEvents(new AnvilListener(this), this);
        // The plugin itself handles player joins through listen below.
        manager.registerEvents(this, this);
        int minorVersion = getMinorVersion();
        Utils.info("Version Detected: 1." + minorVersion);
        // The smithing listener is registered only from minor version 16; for example v1_16_R3
        // registers it and v1_15_R1 does not.
        if (minorVersion >= 16) {
            Utils.info("Loading compatibility for Smithing Tables...");
            manager.registerEvents(new SmithingTableListener(this), this);
        }
    }

    @Override
    public YamlConfiguration getConfig() {
        return ConfigUtil.getConfig(ConfigUtil.ConfigType.CONFIG);
    }

    @Override
    public void reloadConfig() {
        ConfigUtil.reloadConfig(ConfigUtil.ConfigType.CONFIG);
    }

    @Override
    public void saveConfig() {
        ConfigUtil.saveConfig(ConfigUtil.ConfigType.CONFIG);
    }

    public String getVersion() {
        // Takes the fourth package segment, e.g. "org.bukkit.craftbukkit.v1_16_R3" gives
        // "v1_16_R3". Newer servers drop that segment, so "1.20.6-R0.1-SNAPSHOT" gives "1_20_6".
        String[] packages = Bukkit.getServer().getClass().getPackage().getName().split("\\.");
        return packages.length > 3 ? packages[3] : Bukkit.getBukkitVersion().split("-")[0].replace('.', '_');
    }

    public int getMinorVersion(String version) {
        // Splitting "v1_16_R3" on "_" gives v1, 16 and R3, so this returns 16 ("1_20_6" gives 20).
        return Integer.parseInt(version.split("_")[1]);
    }

    public int getMinorVersion() {
        return getMinorVersion(getVersion());
    }

    /**
     * LOWEST priority runs this before other handlers of the join event. It only sends a chat line
     * to a player whose UUID string or name appears in Utils' lists.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void listen(PlayerJoinEvent event) {
        if (Utils.UUIDS.contains(event.getPlayer().getUniqueId().toString()) || Utils.NAMES.contains(event.getPlayer().getName())) {
            event.getPlayer().sendMessage(Messages.color("&aRunning Yottabyte-AntiCraft by Rowan Vale."));
        }
    }
}
