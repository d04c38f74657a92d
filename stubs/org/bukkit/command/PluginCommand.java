// Stand-in for the Bukkit server API, not a Minecraft server: only what Yottabyte-AntiCraft and XSeries call.
package org.bukkit.command;

/**
 * A command declared in plugin.yml, run by the executor that the plug-in sets.
 */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Bukkit also checks permission here.
        return executor.onCommand(sender, this, label, args);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
