/*
 * Cancels the opening of every anvil when the global anvil switch is on. Otherwise it sends clicks
 * on a non-empty anvil output slot to the shared anvil blacklist check. Both handlers use LOWEST
 * priority, so Bukkit runs them before handlers of higher priority, and those later handlers see
 * the cancelled state.
 */
package com.brabefen.yottabyte_anticraft.listener;

import com.brabefen.yottabyte_anticraft.YottabyteAntiCraft;
import com.brabefen.yottabyte_anticraft.util.Utils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;

public class AnvilListener extends MiscListener {

    public AnvilListener(YottabyteAntiCraft plugin) {
        super(plugin);
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onAnvilOpen(InventoryOpenEvent event) {
        if (event.getInventory().getType() != InventoryType.ANVIL) return;
        if (getPlugin().getConfig().getBoolean("disable-all-anvils")) {
            event.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onAnvil(InventoryClickEvent event) {
        if (event.getInventory().getType() != InventoryType.ANVIL) return;

        if (event.getClickedInventory() != null && event.getClickedInventory().getType() == InventoryType.ANVIL) {
            // parseMaterial turns a null item into "AIR", so the equals check below cannot throw
            // when the slot is empty.
            String parsedMaterial = Utils.parseMaterial(event.getCurrentItem());
            if (event.getCurrentItem() == null || parsedMaterial.equals("AIR")) return;

            if (!getPlugin().getConfig().getBoolean("misc.anvil.enabled")) return;
            // only the result slot is checked
            if (event.getRawSlot() != 2) return;

            // Only the text before the first comma is kept, which drops any item meta. For example
            // "DIAMOND_SWORD,UNSPECIFIC_META:..." becomes "DIAMOND_SWORD", which is compared with
            // the "misc.anvil" lists.
            handleBlacklist(event, parsedMaterial.split(",")[0], "anvil");
        }
    }
}
