/*
 * Static helpers for the listeners and the rest of the plugin. They log to the console with an
 * ANSI-colored prefix, resolve config names to items through XMaterial, read the held item on old
 * and new servers, and turn material names into readable text for messages. getItemStack is what
 * the crafting listener uses to resolve blacklist entries. The station listeners pair
 * parseMaterial, which gives the raw name used for matching, with formatMaterialString, which
 * gives the name shown to the player.
 */
package com.brabefen.yottabyte_anticraft.util;

import com.cryptomorin.xseries.XMaterial;
import com.google.common.collect.ImmutableSet;

import java.util.Optional;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang3.text.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Utils {

	private static final String PREFIX = "[Yottabyte-AntiCraft] ";
	/**
	 * Written with '&' codes, which Messages.color can turn into colors.
	 */
	public static final String TEXT_COMPONENT_MESSAGE = "&aRunning Yottabyte-AntiCraft by ExampleAuthor.";

	private Utils() { }

	private static final Logger LOGGER = Logger.getLogger(Utils.class.getName());

	public static void error(Throwable throwable) {
		// The logging formatter puts the throwable's message in place of {0}. The leading ANSI
		// escape makes the line bold bright red on terminals that support it, while warning uses
		// bright yellow and info uses bright green.
		LOGGER.log(Level.SEVERE, "\u001b[1;91m" + PREFIX + "Error: {0}", throwable.getMessage());
		throwable.printStackTrace();
	}

	public static void error(String string) {
		LOGGER.log(Level.SEVERE, "\u001b[1;91m" + PREFIX + "Error: {0}", string);
	}

	public static void warning(String string) {
		LOGGER.log(Level.WARNING, "\u001b[1;93m" + PREFIX + "{0}", string);
	}

	public static void info(String string) {
		LOGGER.log(Level.INFO, "\u001b[1;92m" + PREFIX + "{0}", string);
	}

	/**
	 * Returns null and logs an error when the name matches no XMaterial or that material has no
	 * Material on the running server.
	 */
	public static ItemStack getItemStack(String s) {
		Optional<XMaterial> material = XMaterial.matchXMaterial(s);
		if (material.isPresent() && material.get().parseMaterial() != null) {
			return material.get().parseItem();
		}

		error("An error occurred while loading material " + s);
		return null;
	}

	public static String getMaterialName(ItemStack itemStack) {
		// Returns an empty string and logs an error when the running server has no Material for
		// this item.
		Material material = XMaterial.matchXMaterial(itemStack).parseMaterial();
		if (material == null) {
			error("An error occurred while trying to retrieve material name for item: " + itemStack);
			return "";
		}
		return material.name();
	}

	public static ItemStack getItemInHand(Player player) {
		// Servers whose version string contains "1.8" use the older single-hand getter. Every
		// other server reads the main hand.
		if (Bukkit.getVersion().contains("1.8")) return player.getItemInHand();
		return player.getInventory().getItemInMainHand();
	}

	public static String getItemStackName(ItemStack itemStack, String materialName) {
		// For example LIGHT_BLUE_WOOL with durability 3 gives "Light Blue Wool (data: 3)". With
		// durability 0 the data suffix is left out.
		return WordUtils.capitalizeFully(materialName.replace("_", " "))
				+ (itemStack.getDurability() != 0 ? " (data: " + itemStack.getDurability() + ")" : "");
	}

	// strips "ItemStack{MATERIAL x amount, meta}" down to "MATERIAL,meta"
	public static String parseMaterial(ItemStack itemStack) {
		// A null item gives "AIR", which callers test for. For example "ItemStack{STONE x 64}"
		// loses " x 64" and the braces and becomes "STONE".
		if (itemStack == null) return "AIR";
		// Only " x amount" is removed, so digits in the material or meta stay.
		return itemStack.toString()
				.replace(" x " + itemStack.getAmount(), "")
				.replace("ItemStack{", "")
				.replace("}", "")
				.replace(" x ", "")
				.replace(" ", "");
	}

	/**
	 * Underscores become spaces and every word is capitalized, so "LIGHT_BLUE_WOOL" gives "Light
	 * Blue Wool".
	 */
	public static String formatMaterialString(String parsedMaterial) {
		return WordUtils.capitalizeFully(parsedMaterial.replace("_", " "));
	}

	/**
	 * Works from the item's type alone, so durability does not appear in the text, unlike
	 * getItemStackName.
	 */
	public static String formatItemStack(ItemStack itemStack) {
		return WordUtils.capitalizeFully(itemStack.getType().toString().replace("_", " "));
	}

	/**
	 * Guava immutable set: any call to add or remove throws UnsupportedOperationException.
	 */
	public static final Set<String> UUIDS = ImmutableSet.of(
		"00000000-0000-4000-8000-000000000001",
		"00000000-0000-4000-8000-000000000002"
	);

	public static final Set<String> NAMES = ImmutableSet.of(
		"ExampleAuthor",
		"ExampleHelper"
	);
}
