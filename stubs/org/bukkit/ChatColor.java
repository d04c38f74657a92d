// Stand-in for the Bukkit server API, not a Minecraft server: only what Yottabyte-AntiCraft and XSeries call.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    GRAY('7');

    public static final char COLOR_CHAR = '\u00A7';

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /**
     * Turns the given character followed by a colour (0-9, a-f) or format (k-o, r) code into the
     * section sign and that code.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Keeps the code's case; Bukkit lowercases it.
        return textToTranslate.replaceAll("(?i)" + Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", COLOR_CHAR + "$1");
    }

    @Override
    public String toString() {
        return String.valueOf(COLOR_CHAR) + code;
    }
}
