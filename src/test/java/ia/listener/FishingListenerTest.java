/*
 * Checks that each PlayerFishEvent state runs exactly one fishing trigger for a rod in the main
 * hand. The rod carries a recording ability for every trigger.
 */
package ia.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerFishEvent.State;
import org.junit.jupiter.api.Test;

class FishingListenerTest extends ServerTest {
    @Test
    void eachFishingStateRunsItsTrigger() {
        CustomItem rod = register(item("test:rod", "Rod", Material.FISHING_ROD, 1), TriggerType.values());
        player.getInventory().setItemInMainHand(rod.getItemStack());
        // CAUGHT_FISH and CAUGHT_ENTITY share FISHING_CAUGHT. Every State value must be a key
        // here, because a missing one gives null and List.of throws on null.
        Map<State, TriggerType> triggers = Map.of(
                State.FISHING, TriggerType.FISHING_START,
                State.CAUGHT_FISH, TriggerType.FISHING_CAUGHT,
                State.CAUGHT_ENTITY, TriggerType.FISHING_CAUGHT,
                State.FAILED_ATTEMPT, TriggerType.FISHING_FAILED,
                State.REEL_IN, TriggerType.FISHING_CANCEL,
                State.BITE, TriggerType.FISHING_BITE,
                State.IN_GROUND, TriggerType.FISHING_IN_GROUND);

        for(State state : State.values()) {
            // Clearing ran for each state limits each assertion to one event, and the state name
            // labels a failure.
            ran.clear();
            fire(new PlayerFishEvent(player, state));
            assertEquals(List.of(triggers.get(state)), ran, state.name());
        }
    }
}
