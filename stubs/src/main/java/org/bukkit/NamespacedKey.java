// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

/** A key under the plug-in's namespace, such as "plugin:key". */
public final class NamespacedKey {
    private final String namespace;
    private final String key;

    public NamespacedKey(Plugin plugin, String key) {
        this.namespace = plugin.getName().toLowerCase(Locale.ROOT);
        this.key = key;
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
