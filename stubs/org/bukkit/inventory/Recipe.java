// Stand-in for the Bukkit server API, not a Minecraft server: only what Yottabyte-AntiCraft and XSeries call.
package org.bukkit.inventory;

public interface Recipe {

    ItemStack getResult();
}
