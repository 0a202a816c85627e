package ia.listener;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Binds a handler to an event class. The registry's event bindings call it with the event, the
 * custom item that the event is about and that item's stack.
 */
public class ItemEventBinding {
    public interface Handler {
        void handle(Event evt, CustomStack customStack, ItemStack is);
    }

    public final Class<? extends Event> eventClass;
    public final Handler handler;

    public ItemEventBinding(Class<? extends Event> eventClass, Handler handler) {
        this.eventClass = eventClass;
        this.handler = handler;
    }
}
