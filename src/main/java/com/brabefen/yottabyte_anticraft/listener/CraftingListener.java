/*
 * Stops players from crafting configured items. A global switch denies every craft that has a
 * result. Otherwise, when anti-crafting is on and the player's world is not excluded, each
 * blacklist entry is resolved to an item and compared with the crafting result by type and
 * durability. The first entry that matches either lets a player with the bypass permission craft
 * the item and tells them so, or denies the craft and sends the denied message. Config values are
 * read again on every craft event.
 */
package com.brabefen.yottabyte_anticraft.listener;

import com.brabefen.yottabyte_anticraft.YottabyteAntiCraft;
import com.brabefen.yottabyte_anticraft.util.Messages;
import com.brabefen.yottabyte_anticraft.util.Utils;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;

public class CraftingListener implements Listener {

	private final YottabyteAntiCraft plugin;

	public CraftingListener(YottabyteAntiCraft plugin) {
		this.plugin = plugin;
	}

	@EventHandler(priority = EventPriority.LOW)
	private void onPlayerCrafting(CraftItemEvent e) {
		// An empty result slot is ignored before any config lookup, so getCurrentItem is known to
		// be non-null further down.
		if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) return;
		if (plugin.getConfig().getBoolean("disable-all-crafting")) {
			denyItem(e);
			return;
		}

		if (!plugin.getConfig().getBoolean("anti-crafting.enabled")) return;

		HumanEntity humanEntity = e.getWhoClicked();

		if (plugin.getConfig().getStringList("anti-crafting.disabled-worlds")
				.contains(humanEntity.getWorld().getName())) {
			return;
		}

		for (String s :
				plugin.getConfig().getStringList("anti-crafting.blacklisted-items")) {
			// Names that cannot be resolved are logged by getItemStack and skipped, so a bad entry
			// logs an error on every craft.
			ItemStack itemStack = Utils.getItemStack(s);
			if (itemStack == null || itemStack.getType() == Material.AIR) continue;

			if (e.getCurrentItem().getType() == itemStack.getType()) {
				// Durability must match too. An entry whose parsed item has data 0 matches only
				// results with data 0, not other variants of the same type.
				if (e.getCurrentItem().getDurability() == itemStack.getDurability()) {
					// If the bypass permission path is missing from the config, requireNonNull
					// throws and the craft is not denied.
					if (humanEntity
							.hasPermission(
									Objects.requireNonNull(plugin.getConfig()
													.getString("settings.permission.craft-bypass")))) {
						humanEntity
								.sendMessage(Messages.CRAFTING_BYPASSED
										.replace("%item%", Utils.formatItemStack(itemStack)));
					} else {
						denyItem(e);
						humanEntity
								.sendMessage(Messages.CRAFTING_DENIED
								.replace("%item%", Utils.formatItemStack(itemStack)));
					}
					// Only the first matching entry is acted on, so duplicate entries do not send
					// a second message.
					break;
				}
			}
		}
	}

	/**
	 * Cancels the event, clears the result slot and sets the result to DENY, so the click neither
	 * completes nor leaves the item shown.
	 */
	private void denyItem(CraftItemEvent event) {
		event.setCancelled(true);
		event.setCurrentItem(null);
		event.setResult(Event.Result.DENY);
	}
}
