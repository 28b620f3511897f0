// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit.inventory;

/** Parts of an item's tooltip that can be hidden. */
public enum ItemFlag {
    HIDE_ENCHANTS, HIDE_ATTRIBUTES
}
