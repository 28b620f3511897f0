// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit.command;

/** Runs a command; true when it was handled. */
public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
