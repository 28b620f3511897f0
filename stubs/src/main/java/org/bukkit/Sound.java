// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit;

/** The sounds the plug-in plays. */
public enum Sound {
    BLOCK_BELL_USE, ENTITY_EXPERIENCE_ORB_PICKUP
}
