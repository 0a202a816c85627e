// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.event;

/**
 * Handlers are kept by the PluginManager; this only gives events their getHandlers type.
 */
public class HandlerList {
}
