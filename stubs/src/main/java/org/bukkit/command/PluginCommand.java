// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit.command;

import java.util.List;

/** A command declared in a plug-in's plugin.yml, handed on to its executor and tab completer. */
public class PluginCommand extends Command {
    private CommandExecutor executor;
    private TabCompleter completer;

    public void setExecutor(CommandExecutor commandExecutor) {
        executor = commandExecutor;
    }

    public void setTabCompleter(TabCompleter tabCompleter) {
        completer = tabCompleter;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return completer.onTabComplete(sender, this, alias, args);
    }
}
