// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerInteractEntityEvent extends PlayerEvent implements Cancellable {
    public PlayerInteractEntityEvent(Player player) {
        super(player);
    }
}
