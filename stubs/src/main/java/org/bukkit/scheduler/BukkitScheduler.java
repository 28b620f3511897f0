// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/** Runs repeating tasks on the main thread as the server's ticks pass. */
public class BukkitScheduler {
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private int lastId;
    private long now;

    /** The task first runs after delay ticks (0: on the next tick), then every period ticks. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.put(++lastId, new Task(task, now + delay, period));
        return lastId;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /** One tick: runs each task that is due and still scheduled. */
    public void tick() {
        for (Task task : new ArrayList<>(tasks.values())) {
            if (task.next <= now && tasks.containsValue(task)) {
                task.next += task.period;
                task.runnable.run();
            }
        }
        now++;
    }

    private static final class Task {
        private final Runnable runnable;
        private long next;
        private final long period;

        private Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }
}
