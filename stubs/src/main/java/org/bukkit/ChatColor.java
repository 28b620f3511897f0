// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit;

/** Colour and format codes, written as the section sign and the code's character. */
public enum ChatColor {
    DARK_PURPLE('5'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'),
    LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), UNDERLINE('n');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
