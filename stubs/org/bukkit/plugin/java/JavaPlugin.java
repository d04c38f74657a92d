// Stand-in for the Bukkit server API, not a Minecraft server: only what Yottabyte-AntiCraft and XSeries call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A plug-in, made by the server from plugin.yml's main class and handed what it needs by init.
 */
public abstract class JavaPlugin {

    private Server server;
    private File dataFolder;
    private Map<String, PluginCommand> commands;

    public final void init(Server server, File dataFolder, Map<String, PluginCommand> commands) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Abstract here; Bukkit's JavaPlugin implements these itself, using config.yml in the data
     * folder.
     */
    public abstract YamlConfiguration getConfig();

    public abstract void reloadConfig();

    public abstract void saveConfig();

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    /**
     * The command of that name or alias from plugin.yml.
     */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }
}
