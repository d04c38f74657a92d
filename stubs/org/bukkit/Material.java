// Stand-in for the Bukkit server API, not a Minecraft server: only what Yottabyte-AntiCraft and XSeries call.
package org.bukkit;

/**
 * A short list of vanilla materials to try the plug-in with.
 */
public enum Material {
    /**
     * Far fewer constants than Bukkit's Material.
     */
    AIR, STICK, CRAFTING_TABLE, TNT, ANVIL, SMITHING_TABLE, GOLDEN_APPLE, DIAMOND_SWORD, NETHERITE_SWORD, OAK_STAIRS, MUSIC_DISC_11;

    /**
     * The material of that exact name, or null where this server has none.
     */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
