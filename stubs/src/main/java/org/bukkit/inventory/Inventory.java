// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

/** A fixed number of item slots with a title. */
public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /** Puts each stack in the first empty slot; returns, by argument index, the stacks that did not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            int free = Arrays.asList(items).indexOf(null);
            if (free < 0) {
                left.put(i, stacks[i]);
            } else {
                items[free] = stacks[i];
            }
        }
        return left;
    }
}
