// Stand-in for Bukkit's scheduler, run one tick at a time.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Object[]> tasks = new ArrayList<>();
    private long currentTick;

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        return scheduleSyncRepeatingTask(plugin, task, delay, 0L);
    }

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Object[] { task, currentTick + Math.max(delay, 1L), period });
        return tasks.size();
    }

    /**
     * Time moves only when this is called, whereas Bukkit's scheduler advances with the server's
     * own tick loop.
     */
    public void tick() {
        currentTick++;
        for (int i = 0; i < tasks.size(); i++) {
            Object[] task = tasks.get(i);
            if ((long) task[1] == currentTick) {
                task[1] = currentTick + (long) task[2];
                ((Runnable) task[0]).run();
            }
        }
    }
}
