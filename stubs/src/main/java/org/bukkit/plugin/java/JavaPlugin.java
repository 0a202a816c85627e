// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    @Override
    public void onEnable() {}
}
