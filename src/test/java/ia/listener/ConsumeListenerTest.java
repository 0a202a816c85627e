/*
 * Checks how consuming a custom item reaches its EAT and DRINK abilities, and when the consume
 * event ends cancelled. It covers which hand loses one from its stack, and how a food-level change
 * from custom food is handled for players and NPCs.
 */
package ia.listener;

import static ia.listener.TriggerType.DRINK;
import static ia.listener.TriggerType.EAT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ConsumeListenerTest extends ServerTest {
    /**
     * Returns the item's stack with its amount set to the given count.
     */
    private static ItemStack stack(CustomItem item, int amount) {
        ItemStack is = item.getItemStack();
        is.setAmount(amount);
        return is;
    }

    @Test
    void drinkingIsCancelledRunsDrinkAndTakesOneFromTheHoldingHand() {
        CustomItem potion = register(item("test:potion", "Potion", Material.POTION, 1), DRINK);
        player.getInventory().setItemInOffHand(stack(potion, 3));
        // With the potion only in the off hand, the test expects the event to be cancelled, DRINK
        // to run once and that hand to drop from 3 to 2.
        assertTrue(fire(new PlayerItemConsumeEvent(player, stack(potion, 3))).isCancelled());
        assertEquals(List.of(DRINK), ran);
        assertEquals(2, player.getInventory().getItemInOffHand().getAmount());

        // Once the main hand holds the potion too, only the main hand goes from 2 to 1 and the off
        // hand stays at 2. So the main hand is taken from first.
        player.getInventory().setItemInMainHand(stack(potion, 2));
        fire(new PlayerItemConsumeEvent(player, stack(potion, 2)));
        assertEquals(1, player.getInventory().getItemInMainHand().getAmount());
        assertEquals(2, player.getInventory().getItemInOffHand().getAmount());
    }

    @Test
    void eatingRunsEveryEatAbilityAndIsCancelledOnlyByCancelAbility() {
        CustomItem food = item("test:food", "Food", Material.APPLE, 1);
        // This ability throws, yet the recording ability added after it must still run and the
        // event must stay uncancelled.
        food.behaviours.addAbility(EAT, ability((evt, customStack, is) -> {
            throw new IllegalStateException("broken ability");
        }));
        register(food, EAT);
        assertFalse(fire(new PlayerItemConsumeEvent(player, food.getItemStack())).isCancelled());
        assertEquals(List.of(EAT), ran);

        // Only after a CancelAbility joins the EAT abilities does the event end cancelled, and ran
        // still gains one EAT per fire.
        food.behaviours.addAbility(EAT, new CancelAbility());
        assertTrue(fire(new PlayerItemConsumeEvent(player, food.getItemStack())).isCancelled());
        assertEquals(List.of(EAT, EAT), ran);
    }

    @Test
    void foodLevelChangeFromCustomFoodIsCancelledAndRunsEatForPlayersOnly() {
        CustomItem food = register(item("test:food", "Food", Material.APPLE, 1), EAT);

        assertTrue(fire(new FoodLevelChangeEvent(player, food.getItemStack())).isCancelled());
        // The NPC's food change is cancelled as well, but ran holds a single EAT, so EAT runs for
        // the real player only.
        assertTrue(fire(new FoodLevelChangeEvent(npc(), food.getItemStack())).isCancelled());
        assertEquals(List.of(EAT), ran);
    }
}
