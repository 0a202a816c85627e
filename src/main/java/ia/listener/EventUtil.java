/*
 * Registers Bukkit listeners for the plug-in, and tells damage handlers when to skip an event
 * because the damaged player is excluded.
 */
package ia.listener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.Plugin;

public class EventUtil {
    public static void registerListener(Listener listener, Plugin plugin) {
        Bukkit.getPluginManager().registerEvents(listener, plugin);
    }

    /**
     * True when the damaged entity is a player that PlayerFilter excludes.
     */
    public static boolean shouldIgnore(EntityDamageByEntityEvent evt) {
        // Only the damaged entity is checked; an excluded player who deals damage is not ignored.
        return evt.getEntity() instanceof Player && PlayerFilter.instance.isExcluded((Player) evt.getEntity());
    }
}
