// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit;

import java.util.Locale;

/** The item types that the plug-in and its config.yml name. */
public enum Material {
    COMMAND_BLOCK, WRITABLE_BOOK, CYAN_DYE,
    FEATHER, GOLDEN_APPLE, BLAZE_ROD, BONE, ENDER_EYE, COMPASS, PHANTOM_MEMBRANE,
    SUGAR, GOLD_INGOT, IRON_INGOT, SLIME_BALL, ENDER_PEARL, GLOWSTONE_DUST, GLASS, DIAMOND;

    /** Matches a name ignoring case, with an optional "minecraft:" prefix and spaces for underscores. */
    public static Material matchMaterial(String name) {
        String wanted = name.toUpperCase(Locale.ROOT).replaceFirst("^MINECRAFT:", "").replace(' ', '_');
        for (Material material : values()) {
            if (material.name().equals(wanted)) {
                return material;
            }
        }
        return null;
    }
}
