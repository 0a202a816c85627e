package ia.listener;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Cancels the event that triggered it, when that event can be cancelled.
 */
public class CancelAbility extends WeakAbility {
    @Override
    public void run(Event evt, CustomStack customStack, ItemStack is) {
        if(evt instanceof Cancellable) ((Cancellable) evt).setCancelled(true);
    }
}
