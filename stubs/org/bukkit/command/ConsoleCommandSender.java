// Stand-in for the Bukkit server API, not a Minecraft server: only what Yottabyte-AntiCraft and XSeries call.
package org.bukkit.command;

import java.io.PrintStream;
import java.util.Collections;

/**
 * The console has every permission.
 */
public class ConsoleCommandSender extends CommandSender {

    public ConsoleCommandSender(PrintStream out) {
        super("console", Collections.emptySet(), out);
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}
