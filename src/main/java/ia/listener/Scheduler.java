package ia.listener;

import dev.lone.itemsadder.Main;

import org.bukkit.Bukkit;

public class Scheduler {
    /**
     * Runs the task after the given number of ticks, through Bukkit's scheduler.
     */
    public static void runLater(Runnable task, long ticks) {
        Bukkit.getScheduler().runTaskLater(Main.getInstance(), task, ticks);
    }
}
