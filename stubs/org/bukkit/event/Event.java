// Stand-in for the Bukkit server API, not a Minecraft server: only what Yottabyte-AntiCraft and XSeries call.
package org.bukkit.event;

public abstract class Event {

    public enum Result {
        DENY, DEFAULT, ALLOW
    }
}
