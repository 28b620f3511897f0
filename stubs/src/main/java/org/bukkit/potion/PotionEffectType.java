// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit.potion;

/** The effects the plug-in applies. */
public enum PotionEffectType {
    GLOWING, INVISIBILITY
}
