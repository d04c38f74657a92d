// Stand-in for the Bukkit server API, not a Minecraft server: only what Yottabyte-AntiCraft and XSeries call.
package org.bukkit;

public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
