/*
 * Maps each PlayerFishEvent state to a fishing trigger and runs the custom rod's actions for it;
 * states without a mapping produce no actions.
 */
package ia.listener;

import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class FishingListener implements CustomItemListener {
    public FishingListener(Plugin plugin, ItemRegistry registry) {
        registry.eventBindings.register(new ItemEventBinding(PlayerFishEvent.class, (evt, customStack, is) -> handleFish((PlayerFishEvent) evt, customStack, is)));
    }

    @ItemEventHandler
    void handleFish(PlayerFishEvent evt, CustomStack customStack, ItemStack is) {
        TriggerType trigger = null;
        // Caught-entity and caught-fish states share FISHING_CAUGHT, and reeling in counts as
        // FISHING_CANCEL.
        switch(evt.getState()) {
            case FISHING:
                trigger = TriggerType.FISHING_START;
                break;

            case CAUGHT_ENTITY:
            case CAUGHT_FISH:
                trigger = TriggerType.FISHING_CAUGHT;
                break;

            case FAILED_ATTEMPT:
                trigger = TriggerType.FISHING_FAILED;
                break;

            case REEL_IN:
                trigger = TriggerType.FISHING_CANCEL;
                break;

            case BITE:
                trigger = TriggerType.FISHING_BITE;
                break;

            case IN_GROUND:
                // IN_GROUND has no break and falls into default, which only breaks, so the trigger
                // stays FISHING_IN_GROUND.
                trigger = TriggerType.FISHING_IN_GROUND;

            default:
                break;
        }

        // A null trigger means a state outside this switch, so nothing runs.
        if(trigger == null) return;

        customStack.triggerActions(evt.getPlayer(), trigger, weakAbility -> weakAbility.run(evt, customStack, is));
    }
}
