// Stand-in for the Bukkit server API, not a Minecraft server: only what Yottabyte-AntiCraft and XSeries call.
package org.bukkit;

import java.util.Iterator;

import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public interface Server {

    /**
     * Holds "(MC: 1.x.y)", which XMaterial reads the server version from.
     */
    String getVersion();

    /**
     * "1.x.y-R0.1-SNAPSHOT".
     */
    String getBukkitVersion();

    PluginManager getPluginManager();

    void clearRecipes();

    void resetRecipes();

    Iterator<Recipe> recipeIterator();
}
