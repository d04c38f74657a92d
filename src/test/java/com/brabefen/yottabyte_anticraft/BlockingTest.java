package com.brabefen.yottabyte_anticraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockingTest extends ServerTest {

    @BeforeEach
    void startWithPlayers() throws Exception {
        // start has to come before run, which uses the server that start creates.
        start();
        // Nia is in the nether, which the tests list as a disabled world, and Bypass holds the
        // three bypass permissions.
        run("join Alex world", "join Nia nether",
                "join Bypass world yottabyte.anticraft.bypass.craft yottabyte.anticraft.bypass.anvil yottabyte.anticraft.bypass.smithing");
    }

    @Test
    void craftingABlacklistedItemIsDenied() throws Exception {
        edit("anti-crafting.blacklisted-items", Collections.singletonList("TNT"));
        edit("anti-crafting.disabled-worlds", Collections.singletonList("nether"));
        run("anticraft reload");
        assertEquals("[Alex] §c§l[!]§c Crafting a(n) §aTnt§c is disabled!\ncancelled\n", run("craft Alex TNT"));
        assertEquals("not cancelled\n", run("craft Alex STICK"));
        // A name-only entry, TNT, does not match a crafted TNT with damage 1, unlike the anvil
        // check below, where diamond_sword matches damage 7.
        assertEquals("not cancelled\n", run("craft Alex TNT:1"));
        // A bypassing player is told about it, but the craft goes through.
        assertEquals("[Bypass] §a§l[!]§7 You bypassed the anti-crafting for§a Tnt§7.\nnot cancelled\n", run("craft Bypass TNT"));
        // The disabled world exempts Nia from the blacklist.
        assertEquals("not cancelled\n", run("craft Nia TNT"));
        edit("anti-crafting.enabled", false);
        run("anticraft reload");
        assertEquals("not cancelled\n", run("craft Alex TNT"));
        // disable-all-crafting cancels every craft with no message, even one by a bypassing player
        // or for an item that is not listed.
        edit("disable-all-crafting", true);
        run("anticraft reload");
        assertEquals("cancelled\n", run("craft Bypass STICK"));
    }

    @Test
    void anvilBlacklistMatchesTheResultSlotByNameOrByNameAndDamage() throws Exception {
        // The lower-case entry still matches, so names are compared without regard to case.
        edit("misc.anvil.blacklisted-items", Arrays.asList("diamond_sword", "NETHERITE_SWORD:3", "OAK_STAIRS", "MUSIC_DISC_11"));
        edit("misc.anvil.disabled-worlds", Collections.singletonList("nether"));
        run("anticraft reload");
        // Slot 2 is the anvil's result slot; the damage-free entry matches a sword with damage 7.
        assertEquals("[Alex] §c§l[!]§c Using a(n) §aDiamond Sword§c in an anvil is disabled!\ncancelled\n", run("click Alex anvil 2 DIAMOND_SWORD:7"));
        assertTrue(run("click Alex anvil 2 NETHERITE_SWORD:3").endsWith("!\ncancelled\n"));
        // The entry with damage 3 does not match the same sword with no damage.
        assertEquals("not cancelled\n", run("click Alex anvil 2 NETHERITE_SWORD"));
        assertTrue(run("click Alex anvil 2 OAK_STAIRS").endsWith("!\ncancelled\n"));
        assertEquals("[Alex] §c§l[!]§c Using a(n) §aMusic Disc 11§c in an anvil is disabled!\ncancelled\n", run("click Alex anvil 2 MUSIC_DISC_11"));
        // Clicks in input slot 1 and player slot 5 are not checked.
        assertEquals("not cancelled\n", run("click Alex anvil 1 DIAMOND_SWORD"));
        assertEquals("not cancelled\n", run("click Alex anvil 5 DIAMOND_SWORD"));
        // The anvil list does not apply to smithing tables.
        assertEquals("not cancelled\n", run("click Alex smithing 2 DIAMOND_SWORD"));
        assertEquals("not cancelled\n", run("click Nia anvil 2 DIAMOND_SWORD"));
        assertEquals("[Bypass] §a§l[!]§7 You bypassed the anvil blacklist for§a Diamond Sword§7.\nnot cancelled\n", run("click Bypass anvil 2 DIAMOND_SWORD"));
    }

    @Test
    void switchesRefuseToOpenTheirTableAndSmithingHasItsOwnBlacklist() throws Exception {
        assertEquals("not cancelled\nnot cancelled\n", run("open Alex anvil", "open Alex smithing"));
        edit("disable-all-anvils", true);
        edit("disable-all-smithing", true);
        edit("misc.smithing.blacklisted-items", Collections.singletonList("NETHERITE_SWORD"));
        run("anticraft reload");
        // The two switches cancel opening their own table only; a workbench still opens.
        assertEquals("cancelled\ncancelled\nnot cancelled\n", run("open Alex anvil", "open Alex smithing", "open Alex workbench"));
        assertEquals("[Alex] §c§l[!]§c Using a(n) §aNetherite Sword§c in a smithing table is disabled!\ncancelled\n", run("click Alex smithing 2 NETHERITE_SWORD"));
        // The smithing list does not reach the anvil, whose list is empty in this test.
        assertEquals("not cancelled\n", run("click Alex anvil 2 NETHERITE_SWORD"));
    }
}
