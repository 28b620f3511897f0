// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit;

/** A world known by its name; the server keeps one instance per name. */
public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
