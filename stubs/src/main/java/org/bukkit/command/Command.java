// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit.command;

/** A command that can be run. */
public class Command {
}
