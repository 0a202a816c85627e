// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.plugin;

public interface Plugin {
    void onEnable();
}
