// Stand-in for the Bukkit server API, not a Minecraft server: only what Yottabyte-AntiCraft and XSeries call.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class HumanEntity extends CommandSender {

    private final World world;

    public HumanEntity(String name, World world, Set<String> permissions, PrintStream out) {
        super(name, permissions, out);
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
