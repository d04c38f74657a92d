// Stand-in for the Bukkit server API, not a Minecraft server: only what Yottabyte-AntiCraft and XSeries call.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Taking an item from the result slot, raw slot 0, of a crafting inventory.
 */
public class CraftItemEvent extends InventoryClickEvent {

    public CraftItemEvent(HumanEntity whoClicked, Inventory inventory, ItemStack result) {
        super(whoClicked, inventory, inventory, 0, result);
    }
}
