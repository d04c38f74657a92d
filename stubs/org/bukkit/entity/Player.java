// Stand-in for the Bukkit server API, not a Minecraft server: only what Yottabyte-AntiCraft and XSeries call.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends HumanEntity {

    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, World world, Set<String> permissions, PrintStream out) {
        super(name, world, permissions, out);
    }

    /**
     * The offline-mode UUID, made from the name.
     */
    public UUID getUniqueId() {
        // Always offline-mode; an online server gives the account's UUID.
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * The 1.8 name of the main-hand item.
     */
    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }
}
