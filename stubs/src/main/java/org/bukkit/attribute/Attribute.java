// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit.attribute;

/** The attributes the artifacts modify. */
public enum Attribute {
    GENERIC_MOVEMENT_SPEED, GENERIC_MAX_HEALTH, GENERIC_ATTACK_DAMAGE, GENERIC_ATTACK_KNOCKBACK, GENERIC_FOLLOW_RANGE
}
