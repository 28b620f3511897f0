// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** A player switches the held hotbar slot; fired before the slot changes. */
public class PlayerItemHeldEvent extends Event {
    private final Player player;
    private final int previous;
    private final int current;

    public PlayerItemHeldEvent(Player player, int previous, int current) {
        this.player = player;
        this.previous = previous;
        this.current = current;
    }

    public Player getPlayer() {
        return player;
    }

    public int getPreviousSlot() {
        return previous;
    }

    public int getNewSlot() {
        return current;
    }
}
