/*
 * Checks how item events reach a custom item's abilities. Clicks pick an interact trigger from the
 * action and from sneaking. Other player events run their own trigger for the item in the main
 * hand, and dropped items show a name, glow and a team. Moving items into or out of the held slot
 * runs HELD and UNHELD. Items are registered with recording abilities, so each test compares ran
 * with the triggers it expects.
 */
package ia.listener;

import static ia.listener.TriggerType.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.Test;

class ItemEventListenerTest extends ServerTest {
    /**
     * Clears ran, sets sneaking and fires the click, with a block only when one is given. It
     * returns a copy so that a later clear of ran leaves the result unchanged.
     */
    private List<TriggerType> interact(Action action, Material block, boolean sneaking, ItemStack is) {
        ran.clear();
        player.setSneaking(sneaking);
        fire(new PlayerInteractEvent(player, action, is, block == null ? null : new Block(block)));
        return List.copyOf(ran);
    }

    @Test
    void clicksRunTheirInteractTrigger() {
        ItemStack wand = register(item("test:wand", "Wand", Material.DIAMOND_SWORD, 1), TriggerType.values()).getItemStack();
        assertEquals(List.of(INTERACT_LEFT), interact(Action.LEFT_CLICK_AIR, null, false, wand));
        assertEquals(List.of(INTERACT_LEFT_SHIFT), interact(Action.LEFT_CLICK_BLOCK, Material.CHEST, true, wand));
        assertEquals(List.of(INTERACT_RIGHT), interact(Action.RIGHT_CLICK_BLOCK, Material.STONE, false, wand));
        assertEquals(List.of(INTERACT_RIGHT_SHIFT), interact(Action.RIGHT_CLICK_AIR, null, true, wand));
        // Right-clicking a chest runs nothing. A note block, which the Material stub also marks
        // interactable, still runs INTERACT_RIGHT, so the decision is not isInteractable alone.
        assertEquals(List.of(), interact(Action.RIGHT_CLICK_BLOCK, Material.CHEST, false, wand));
        assertEquals(List.of(INTERACT_RIGHT), interact(Action.RIGHT_CLICK_BLOCK, Material.NOTE_BLOCK, false, wand));
    }

    @Test
    void itemInHandRunsTheTriggerOfEachEvent() {
        CustomItem tool = register(item("test:tool", "Tool", Material.BUCKET, 1), TriggerType.values());
        player.getInventory().setItemInMainHand(tool.getItemStack());
        LivingEntity victim = new LivingEntity();
        // Setting the killer to the player lets the death event count as a kill by the item's
        // holder.
        victim.setKiller(player);

        fire(new EntityDamageByEntityEvent(player, victim, DamageCause.ENTITY_ATTACK, 2));
        fire(new EntityDeathEvent(victim));
        fire(new PlayerInteractEntityEvent(player));
        fire(new BlockBreakEvent(player));
        fire(new PlayerBucketEmptyEvent(player));
        fire(new PlayerBucketFillEvent(player));
        fire(new PlayerItemBreakEvent(player, tool.getItemStack()));
        Player npc = npc();
        npc.getInventory().setItemInMainHand(tool.getItemStack());
        fire(new BlockBreakEvent(npc));
        // The NPC's block break adds nothing. The item break adds UNHELD before ITEM_BREAK, which
        // gives eight entries.
        assertEquals(List.of(ATTACK, KILL, INTERACT_ENTITY, BLOCK_BREAK, BUCKET_EMPTY, BUCKET_FILL, UNHELD, ITEM_BREAK), ran);

        // The pickup ability sets the amount to 5, and the picked-up entity's stack must then show
        // 5. PICKUP is the ninth entry, after the eight above.
        tool.behaviours.addAbility(PICKUP, ability((evt, customStack, is) -> is.setAmount(5)));
        Item pickedUp = new Item(tool.getItemStack());
        fire(new PlayerPickupItemEvent(player, pickedUp));
        assertEquals(PICKUP, ran.get(8));
        assertEquals(5, pickedUp.getItemStack().getAmount());
    }

    @Test
    void droppedItemsRunDropAndShowTheirNameAndEffect() {
        CustomItem gem = register(item("test:gem", "Gem", Material.APPLE, 1), DROP);
        // With both drop settings on, each dropped entity should show Gem, glow and join one gold
        // team.
        gem.setDropNameVisible(true);
        gem.setDropEffect(ChatColor.GOLD);
        Item first = new Item(gem.getItemStack());
        Item second = new Item(gem.getItemStack());
        fire(new PlayerDropItemEvent(player, first));
        fire(new PlayerDropItemEvent(player, second));

        assertEquals(List.of(DROP, DROP), ran);
        assertTrue(first.isCustomNameVisible());
        assertEquals("Gem", first.getCustomName());
        assertTrue(first.isGlowing());
        Team team = Bukkit.getScoreboardManager().getMainScoreboard().getEntryTeam(first.getUniqueId().toString());
        assertEquals(ChatColor.GOLD, team.getColor());
        // The second drop must join the same team as the first, not a new one.
        assertEquals(team, Bukkit.getScoreboardManager().getMainScoreboard().getEntryTeam(second.getUniqueId().toString()));

        // An item with neither setting gets no visible name, no glow and no team.
        Item plain = new Item(register(item("test:plain", "Plain", Material.APPLE, 2)).getItemStack());
        fire(new PlayerDropItemEvent(player, plain));
        assertFalse(plain.isCustomNameVisible());
        assertFalse(plain.isGlowing());
        assertNull(Bukkit.getScoreboardManager().getMainScoreboard().getEntryTeam(plain.getUniqueId().toString()));
    }

    /**
     * Returns the triggers sorted by enum order and clears ran, so the check does not depend on
     * which of HELD and UNHELD ran first.
     */
    private List<TriggerType> ranSorted() {
        List<TriggerType> sorted = ran.stream().sorted().toList();
        ran.clear();
        return sorted;
    }

    @Test
    void heldAndUnheldFollowTheItemInHand() {
        // The leaving item only has UNHELD and the coming one only HELD, so a trigger for the
        // wrong item runs nothing.
        ItemStack leaving = register(item("test:leaving", "Leaving", Material.APPLE, 1), UNHELD).getItemStack();
        ItemStack coming = register(item("test:coming", "Coming", Material.APPLE, 2), HELD).getItemStack();
        player.getInventory().setItem(0, leaving);
        player.getInventory().setItem(3, coming);

        // Switching from slot 0 to slot 3 runs UNHELD for leaving and HELD for coming.
        fire(new PlayerItemHeldEvent(player, 0, 3));
        assertEquals(List.of(HELD, UNHELD), ranSorted());

        player.getInventory().setHeldItemSlot(0);
        // Placing coming on the held quickbar slot 0, where leaving sits, changes the held item.
        fire(new InventoryClickEvent(player, SlotType.QUICKBAR, 0, InventoryAction.PLACE_ALL, leaving, coming));
        assertEquals(List.of(HELD, UNHELD), ranSorted());

        // A shift-move out of a container slot is checked over two scheduler ticks. Nothing has
        // run after the first tick and HELD has run after the second, so the check is deferred
        // past one tick.
        fire(new InventoryClickEvent(player, SlotType.CONTAINER, 20, InventoryAction.MOVE_TO_OTHER_INVENTORY, coming, null));
        player.getInventory().setItemInMainHand(coming);
        Bukkit.getScheduler().tick();
        assertEquals(List.of(), ran);
        Bukkit.getScheduler().tick();
        assertEquals(List.of(HELD), ranSorted());

        // The test expects one HELD here, for coming in raw slot 36. leaving in container slot 20
        // adds nothing.
        fire(new InventoryDragEvent(player, new InventoryView(), Map.of(20, leaving, 36, coming)));
        assertEquals(List.of(HELD), ranSorted());
        // Container slot 0 and the held quickbar slot both convert to slot 0.
        fire(new InventoryDragEvent(player, new InventoryView(), new TreeMap<>(Map.of(0, leaving, 36, coming))));
        // The TreeMap orders slot 0 with leaving before 36 with coming, and HELD must still run
        // only once.
        assertEquals(List.of(HELD), ranSorted());

        // A hand swap with these two items runs HELD for one and UNHELD for the other.
        fire(new PlayerSwapHandItemsEvent(player, coming, leaving));
        assertEquals(List.of(HELD, UNHELD), ranSorted());
    }
}
