/*
 * Runs the /anticraft subcommands as Alex, who holds the blacklist and unload permissions, and
 * checks both the chat replies and what lands in config.yml. Subcommands act on the item held in
 * the main hand, which "hold" sets.
 */
package com.brabefen.yottabyte_anticraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {

    @BeforeEach
    void startWithAPlayer() throws Exception {
        start();
        run("join Alex world yottabyte.anticraft.blacklist yottabyte.anticraft.unload");
    }

    @Test
    void blacklistAddsAndRemovesTheHeldItemInTheFile() throws Exception {
        // The held item's damage is written with it as NAME:DAMAGE, indented under
        // blacklisted-items.
        assertTrue(run("hold Alex DIAMOND_SWORD:5", "as Alex anticraft blacklist add").contains("You've added §aDiamond Sword (data: 5) §7to the blacklist."));
        assertTrue(configText().contains("blacklisted-items:\n  - DIAMOND_SWORD:5\n"));
        // Adding a second time is refused, and the entry is not repeated.
        assertTrue(run("as Alex anticraft blacklist add").contains("This item is already blacklisted!"));
        assertTrue(run("as Alex anticraft blacklist remove").contains("You've removed"));
        assertFalse(configText().contains("DIAMOND_SWORD"));
        // A second remove finds nothing and reports failure.
        assertTrue(run("as Alex anticraft blacklist remove").contains("Couldn't remove that item from the blacklist!"));
        run("hold Alex TNT", "as Alex anticraft blacklist add");
        assertTrue(configText().contains("- TNT\n"));
        // AIR counts as an empty hand.
        assertTrue(run("hold Alex AIR", "as Alex anticraft blacklist add").contains("You must have an item in your hand!"));
    }

    @Test
    void unloadTakesTheRecipeAwayAndGivesItBack() throws Exception {
        assertTrue(run("hold Alex TNT", "as Alex anticraft unload add").contains("You've unloaded §aTnt §7crafting recipe."));
        // unload-recipes is written as a top-level list.
        assertTrue(configText().contains("unload-recipes:\n- TNT\n"));
        // The recipe leaves the server's book at once, with no reload needed.
        assertFalse(run("recipes").contains("TNT"));
        assertTrue(run("as Alex anticraft unload add").contains("This item is already unloaded!"));
        assertTrue(run("as Alex anticraft unload remove").contains("You've loaded §aTnt §7crafting recipe."));
        assertTrue(run("recipes").contains("ItemStack{TNT x 1}"));
        assertTrue(run("as Alex anticraft unload remove").contains("Couldn't unload that item!"));
    }

    @Test
    void dispatcherChecksPermissionThenSenderAndListsTheUsagesAllowed() {
        // Steve has no permissions, so both the bare command and a subcommand are refused.
        assertEquals("[Steve] §c§l[!]§c You don't have permission.\n", run("join Steve world", "as Steve anticraft"));
        assertEquals("[Steve] §c§l[!]§c You don't have permission.\n", run("as Steve anticraft blacklist add"));
        // An unknown subcommand lists only the usages that Alex's permissions allow, so reload is
        // missing.
        assertEquals("[Alex] §a§l[!]§a /anticraft blacklist <add|remove>§7 - Edit the item blacklist\n"
                + "[Alex] §a§l[!]§a /anticraft unload <add|remove>§7 - Edit the unloaded recipes\n", run("as Alex anticraft nothing"));
        assertTrue(run("as Alex anticraft reload").contains("You don't have permission."));
        // The console passes every permission check, but unload still needs a player.
        assertTrue(run("anticraft unload add").contains("You must be a player to use this command!"));
        assertTrue(run("as Alex anticraft blacklist").contains("/anticraft blacklist <add|remove>"));
    }
}
