// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit;

/** The particles the plug-in spawns. */
public enum Particle {
    REDSTONE;

    /** Colour and size of dust particles. */
    public static class DustOptions {
        private final Color color;
        private final float size;

        public DustOptions(Color color, float size) {
            this.color = color;
            this.size = size;
        }

        @Override
        public String toString() {
            return color + " size " + size;
        }
    }
}
