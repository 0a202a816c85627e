/*
 * The base of the actions a custom item runs; Behaviours stores them per trigger.
 */
package ia.listener;

import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;

/**
 * An action that a custom item runs on a trigger.
 */
public abstract class WeakAbility {
    public abstract void run(Event evt, CustomStack customStack, ItemStack is);

    /**
     * Each runX method defaults to run, so a subclass overrides only the event kinds it treats
     * differently, as CancelAbility overrides run alone.
     */
    public void runConsume(PlayerItemConsumeEvent evt, CustomStack customStack, ItemStack is) {
        run(evt, customStack, is);
    }

    public void runInteract(PlayerInteractEvent evt, CustomStack customStack, ItemStack is) {
        run(evt, customStack, is);
    }

    public void runInventoryClick(InventoryClickEvent evt, CustomStack customStack, ItemStack is) {
        run(evt, customStack, is);
    }
}
