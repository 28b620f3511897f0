// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit.inventory;

/** What a player has open: the top inventory above the player's own, and the title. */
public class InventoryView {
    private final Inventory top;
    private final String title;

    public InventoryView(Inventory top, String title) {
        this.top = top;
        this.title = title;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public String getTitle() {
        return title;
    }
}
