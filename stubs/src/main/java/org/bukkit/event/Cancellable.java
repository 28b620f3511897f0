// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit.event;

/** An event that a listener can cancel. */
public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
