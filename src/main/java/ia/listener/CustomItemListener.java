package ia.listener;

import org.bukkit.event.Listener;

/**
 * A listener of custom item events. Each one binds its handlers through the registry's event
 * bindings, and registers itself with Bukkit when it has plain Bukkit handlers too.
 */
public interface CustomItemListener extends Listener {
}
