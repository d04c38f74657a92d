// Stand-in for the Bukkit server API, not a Minecraft server: only what Yottabyte-AntiCraft and XSeries call.
package org.bukkit.event.inventory;

public enum InventoryType {
    WORKBENCH, ANVIL, SMITHING, PLAYER
}
