package com.brabefen.yottabyte_anticraft;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class RecipeTest extends ServerTest {

    @Test
    void startUnloadsTheListedRecipesOnly() throws Exception {
        start();
        // NO_SUCH_ITEM is not a material, and start still unloads the other two.
        edit("unload-recipes", Arrays.asList("TNT", "GOLDEN_APPLE", "NO_SUCH_ITEM"));
        start();
        assertEquals("ItemStack{STICK x 1}\nItemStack{CRAFTING_TABLE x 1}\nItemStack{ANVIL x 1}\nItemStack{SMITHING_TABLE x 1}\n"
                + "ItemStack{DIAMOND_SWORD x 1}\nItemStack{NETHERITE_SWORD x 1}\nItemStack{OAK_STAIRS x 1}\nItemStack{MUSIC_DISC_11 x 1}\n", run("recipes"));
    }

    @Test
    void startWithUnloadAllRecipesLeavesNone() throws Exception {
        start();
        // unload-all-recipes empties the book, whatever the list says.
        edit("unload-all-recipes", true);
        edit("unload-recipes", Arrays.asList("TNT"));
        start();
        assertEquals("", run("recipes"));
    }
}
