/*
 * Cancels the opening of every smithing table when the global smithing switch is on. Otherwise it
 * sends clicks on a non-empty smithing output slot to the shared blacklist check under the
 * "smithing" key. It works the same way as the anvil listener but uses the SMITHING inventory
 * type, and it also runs at LOWEST priority.
 */
package com.brabefen.yottabyte_anticraft.listener;

import com.brabefen.yottabyte_anticraft.YottabyteAntiCraft;
import com.brabefen.yottabyte_anticraft.util.Utils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;

public class SmithingTableListener extends MiscListener {

    public SmithingTableListener(YottabyteAntiCraft plugin) {
        super(plugin);
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onSmithingTableOpen(InventoryOpenEvent event) {
        if (event.getInventory().getType() != InventoryType.SMITHING) return;
        if (getPlugin().getConfig().getBoolean("disable-all-smithing")) {
            event.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onSmithingTable(InventoryClickEvent event) {
        if (event.getInventory().getType() != InventoryType.SMITHING) return;

        if (event.getClickedInventory() != null && event.getClickedInventory().getType() == InventoryType.SMITHING) {
            String parsedMaterial = Utils.parseMaterial(event.getCurrentItem());
            // parseMaterial returns "AIR" for a null item, so an empty slot is filtered here
            // without a null dereference.
            if (event.getCurrentItem() == null || parsedMaterial.equals("AIR")) return;

            if (!getPlugin().getConfig().getBoolean("misc.smithing.enabled")) return;
            // only the result slot is checked
            if (event.getRawSlot() != 2) return;

            // The comma split keeps only the material name ahead of any meta text, for example
            // "NETHERITE_SWORD,..." becomes "NETHERITE_SWORD".
            handleBlacklist(event, parsedMaterial.split(",")[0], "smithing");
        }
    }
}
