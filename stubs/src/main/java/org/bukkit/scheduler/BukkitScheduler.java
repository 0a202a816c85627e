// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/**
 * Nothing runs by itself: tick() advances the clock one tick and runs the tasks due on it.
 */
public class BukkitScheduler {
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long currentTick;

    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        tasks.add(Map.entry(currentTick + delay, task));
    }

    public void tick() {
        currentTick++;
        List<Map.Entry<Long, Runnable>> due = new ArrayList<>();
        tasks.removeIf(task -> task.getKey() <= currentTick && due.add(task));
        due.forEach(task -> task.getValue().run());
    }
}
