// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerFishEvent extends PlayerEvent implements Cancellable {
    public enum State {
        FISHING, CAUGHT_FISH, CAUGHT_ENTITY, IN_GROUND, FAILED_ATTEMPT, REEL_IN, BITE
    }

    private final State state;

    /**
     * Unlike Bukkit, this stub keeps no fishing hook or caught entity.
     */
    public PlayerFishEvent(Player player, State state) {
        super(player);
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
