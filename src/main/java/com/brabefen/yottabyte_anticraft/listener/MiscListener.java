/*
 * Shared blacklist check for listeners of crafting stations that extend this class. A subclass
 * passes the clicked item's material name and a type key. Every config path is built from that
 * key: "misc.<type>.disabled-worlds", "misc.<type>.blacklisted-items",
 * "settings.permission.<type>-bypass", and "messages.<type>-denied" or "messages.<type>-bypassed".
 * When an entry matches, a player with the bypass permission gets the bypassed message and the
 * click goes ahead. Anyone else has the click cancelled, the slot cleared and the denied message
 * sent. Messages are read and colored at the moment they are sent, so they follow the current
 * config.
 */
package com.brabefen.yottabyte_anticraft.listener;

import com.brabefen.yottabyte_anticraft.YottabyteAntiCraft;
import com.brabefen.yottabyte_anticraft.util.Messages;
import com.brabefen.yottabyte_anticraft.util.Utils;

import java.util.List;
import java.util.Objects;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public abstract class MiscListener implements Listener {

	private final YottabyteAntiCraft plugin;

	protected MiscListener(YottabyteAntiCraft plugin) {
		this.plugin = plugin;
	}

	/**
	 * parsedMaterial must already be a bare material name, matched without regard to case. The
	 * event's current item must be non-null for entries that carry a data value.
	 */
	public void handleBlacklist(InventoryClickEvent event, String parsedMaterial, String type) {
		HumanEntity human = event.getWhoClicked();

		List<String> disabledWorlds = plugin.getConfig().getStringList("misc." + type + ".disabled-worlds");
		if(disabledWorlds.contains(human.getWorld().getName())) return;

		// entries are either "MATERIAL" or "MATERIAL:data"
		for (String s : plugin.getConfig().getStringList("misc." + type + ".blacklisted-items")) {
			// For example "WOOL:14" splits into "WOOL" and "14", and "STONE" stays as one element
			// that matches any durability.
			String[] materialAndData = s.split(":");
			if (materialAndData.length == 1) {
				if (!parsedMaterial.equalsIgnoreCase(materialAndData[0])) continue;
				handleDeniedItem(event, human, parsedMaterial, type);
			} else {
				// Short.parseShort throws NumberFormatException when the part after the colon is
				// not a number in short range, such as "WOOL:red".
				if (!parsedMaterial.equalsIgnoreCase(materialAndData[0])
						|| Objects.requireNonNull(event.getCurrentItem()).getDurability() != Short.parseShort(materialAndData[1])) continue;
				handleDeniedItem(event, human, parsedMaterial, type);
			}
			// Reached only after a match, because every non-matching entry hits continue first. At
			// most one entry is handled per click.
			break;
		}
	}

	private void handleDeniedItem(InventoryClickEvent event, HumanEntity human, String parsedMaterial, String type) {
		// Bypass returns before the event is touched, so the click proceeds unchanged.
		if (isPermissionBypass(human, parsedMaterial, type)) return;

		event.setCancelled(true);
		event.setCurrentItem(null);
		event.setResult(Event.Result.DENY);
		human
				.sendMessage(Messages.color(Objects.requireNonNull(
						plugin.getConfig().getString("messages." + type + "-denied")).replace("%item%", Utils.formatMaterialString(parsedMaterial))));
	}

	private boolean isPermissionBypass(HumanEntity human, String parsedMaterial, String type) {
		// A missing permission path makes requireNonNull throw, so the event is neither cancelled
		// nor bypassed.
		if (human.hasPermission(Objects.requireNonNull(plugin.getConfig().getString("settings.permission." + type + "-bypass")))) {
			human
					.sendMessage(Messages.color(Objects.requireNonNull(
							plugin.getConfig().getString("messages." + type + "-bypassed")).replace("%item%", Utils.formatMaterialString(parsedMaterial))));
			return true;
		}
		return false;
	}

	public YottabyteAntiCraft getPlugin() {
		return plugin;
	}
}
