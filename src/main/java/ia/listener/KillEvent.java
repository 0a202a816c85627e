/*
 * Carries a player killer and a living victim as a plain event object, so ItemEventListener.onKill
 * can run the killer's KILL actions through the item bindings.
 */
package ia.listener;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class KillEvent extends Event {
    public final Player killer;
    public final LivingEntity victim;

    public KillEvent(Player killer, LivingEntity victim) {
        this.killer = killer;
        this.victim = victim;
    }

    @Override
    public HandlerList getHandlers() {
        return null;
    }
}
