// Stand-in for the Bukkit server API, not the real server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    private static PluginManager pluginManager;
    private static BukkitScheduler scheduler;
    private static ScoreboardManager scoreboardManager;
    private static String bukkitVersion;

    static {
        reset();
    }

    private Bukkit() {}

    /**
     * Starts again from a fresh server: no listeners, no tasks, no teams, a 1.20 version.
     */
    public static void reset() {
        pluginManager = new PluginManager();
        scheduler = new BukkitScheduler();
        scoreboardManager = new ScoreboardManager();
        bukkitVersion = "1.20.4-R0.1-SNAPSHOT";
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public static String getBukkitVersion() {
        return bukkitVersion;
    }

    public static void setBukkitVersion(String version) {
        bukkitVersion = version;
    }
}
