/*
 * Routes consumption events for custom items to their actions. Potions are handled entirely here:
 * vanilla drinking is cancelled, DRINK actions run, and one item is removed from whichever hand
 * holds it. Other foods run EAT actions and are cancelled only when one of those actions is a
 * CancelAbility. Food-level changes bound to a custom item are always cancelled before EAT actions
 * run.
 */
package ia.listener;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class ConsumeListener implements CustomItemListener {
    private final Plugin plugin;
    private final ItemRegistry registry;

    public ConsumeListener(Plugin plugin, ItemRegistry registry) {
        this.plugin = plugin;
        this.registry = registry;

        registry.eventBindings.register(new ItemEventBinding(PlayerItemConsumeEvent.class, (evt, customStack, is) -> handleConsume((PlayerItemConsumeEvent) evt, customStack, is)));
        registry.eventBindings.register(new ItemEventBinding(FoodLevelChangeEvent.class, (evt, customStack, is) -> handleFoodLevelChange((FoodLevelChangeEvent) evt, customStack, is)));
    }

    @ItemEventHandler
    void handleConsume(PlayerItemConsumeEvent evt, CustomStack customStack, ItemStack is) {
        if(evt.getItem().getType() == Material.POTION) {
            Player player = evt.getPlayer();

            // Cancelling stops the vanilla consume, which is why the stack is reduced by hand
            // below.
            evt.setCancelled(true);

            customStack.triggerActions(evt.getPlayer(), TriggerType.DRINK, weakAbility -> weakAbility.runConsume(evt, customStack, is));

            //update inventory
            if(is.equals(player.getInventory().getItemInMainHand())) {
                // The main hand is checked first; if neither hand holds an equal stack, nothing is
                // removed.
                ItemStackUtil.consumeOne(is);
                player.getInventory().setItemInMainHand(is);
            }

            else if(is.equals(player.getInventory().getItemInOffHand())) {
                ItemStackUtil.consumeOne(is);
                player.getInventory().setItemInOffHand(is);
            }
        }

        else {
            // Each EAT action runs on its own, and an exception from one is swallowed so the rest
            // still run.
            for(WeakAbility weakAbility : customStack.getActions(evt.getPlayer(), TriggerType.EAT)) {
                try {
                    weakAbility.runConsume(evt, customStack, is);
                }
                catch(Exception ignored) {}
            }

            // A second pass over the same EAT list cancels the event if any action is a
            // CancelAbility, after all actions have already run.
            for(final WeakAbility weakAbility : customStack.getActions(evt.getPlayer(), TriggerType.EAT)) {
                if(weakAbility instanceof CancelAbility) {
                    evt.setCancelled(true);
                }
            }
        }
    }

    @ItemEventHandler
    void handleFoodLevelChange(FoodLevelChangeEvent evt, CustomStack customStack, ItemStack is) {
        // The event is cancelled before the player check, so even excluded players keep their food
        // level unchanged.
        evt.setCancelled(true);

        if(evt.getEntity() instanceof Player) {
            if(PlayerFilter.instance.isExcluded((Player)evt.getEntity())) return;
        }

        customStack.triggerActions(evt.getEntity(), TriggerType.EAT, ability -> ability.run(evt, customStack, is));
    }
}
