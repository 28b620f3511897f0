// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit.enchantments;

/** The enchantments the plug-in adds. */
public enum Enchantment {
    DAMAGE_ALL
}
