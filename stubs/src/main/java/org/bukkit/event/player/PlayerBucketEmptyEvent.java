// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerBucketEmptyEvent extends PlayerEvent implements Cancellable {
    public PlayerBucketEmptyEvent(Player player) {
        super(player);
    }
}
