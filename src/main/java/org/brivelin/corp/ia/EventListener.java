package org.brivelin.corp.ia;

import org.bukkit.event.Listener;

/**
 * The listener Ia registers at enable. It handles no events.
 */
public class EventListener implements Listener {
}
