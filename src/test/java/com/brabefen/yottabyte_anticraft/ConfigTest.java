/*
 * Starts the plug-in, edits config.yml, and then restarts or reloads in the same temporary folder
 * to see which edits take effect.
 */
package com.brabefen.yottabyte_anticraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class ConfigTest extends ServerTest {

    @Test
    void firstStartCopiesTheBundledConfigAndLaterStartsKeepEdits() throws Exception {
        start();
        // The first start writes the bundled config, including its default permission names.
        assertTrue(configText().contains("craft-bypass: yottabyte.anticraft.bypass.craft"));
        edit("disable-all-crafting", true);
        // A second start over the same folder keeps the edited file rather than overwriting it.
        start();
        assertTrue(configText().contains("disable-all-crafting: true"));
        assertTrue(run("join Steve world", "craft Steve STICK").endsWith("cancelled\n"));
    }

    @Test
    void reloadRereadsTheFileAndReappliesTheUnloadList() throws Exception {
        start();
        run("join Op world yottabyte.anticraft.reload");
        edit("anti-crafting.blacklisted-items", Collections.singletonList("TNT"));
        edit("unload-recipes", Collections.singletonList("TNT"));
        // Before the reload the plug-in still uses the old, empty blacklist.
        assertEquals("not cancelled\n", run("craft Op TNT"));
        assertTrue(run("as Op anticraft reload").contains("You reloaded the"));
        assertTrue(run("craft Op TNT").endsWith("\ncancelled\n"));
        // Reload also removes the newly listed recipes from the book.
        assertFalse(run("recipes").contains("TNT"));
    }
}
