/*
 * Turns item-related game events into custom-item triggers. Events bound through the registry
 * reach the @ItemEventHandler methods with the custom stack and item already resolved, and each
 * method maps its event to one trigger such as ATTACK, DROP or BLOCK_BREAK. The @EventHandler
 * methods track held state themselves. They look up the item moving into or out of the held
 * main-hand slot through the registry and fire HELD or UNHELD. One event can reach two handlers,
 * so a hotbar scroll fires UNHELD for the old slot and HELD for the new one.
 */
package ia.listener;

import ia.nms.block.BlockHelper;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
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
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class ItemEventListener implements CustomItemListener {
    private final ItemRegistry registry;

    public ItemEventListener(Plugin plugin, ItemRegistry registry) {
        this.registry = registry;

        EventUtil.registerListener(this, plugin);

        // Each binding casts the generic event back to its concrete type before calling the
        // matching handler below.
        registry.eventBindings.register(new ItemEventBinding(EntityDamageByEntityEvent.class, (evt, customStack, is) -> onAttack((EntityDamageByEntityEvent) evt, customStack, is)));
        registry.eventBindings.register(new ItemEventBinding(KillEvent.class, (evt, customStack, is) -> onKill((KillEvent) evt, customStack, is)));
        registry.eventBindings.register(new ItemEventBinding(PlayerInteractEntityEvent.class, (evt, customStack, is) -> onInteractEntity((PlayerInteractEntityEvent) evt, customStack, is)));
        registry.eventBindings.register(new ItemEventBinding(PlayerInteractEvent.class, (evt, customStack, is) -> onInteract((PlayerInteractEvent) evt, customStack, is)));
        registry.eventBindings.register(new ItemEventBinding(BlockBreakEvent.class, (evt, customStack, is) -> onBlockBreak((BlockBreakEvent) evt, customStack, is)));
        registry.eventBindings.register(new ItemEventBinding(PlayerDropItemEvent.class, (evt, customStack, is) -> onDrop((PlayerDropItemEvent) evt, customStack, is)));
        registry.eventBindings.register(new ItemEventBinding(PlayerPickupItemEvent.class, (evt, customStack, is) -> onPickup((PlayerPickupItemEvent) evt, customStack, is)));
        registry.eventBindings.register(new ItemEventBinding(PlayerBucketEmptyEvent.class, (evt, customStack, is) -> onBucketEmpty((PlayerBucketEmptyEvent) evt, customStack, is)));
        registry.eventBindings.register(new ItemEventBinding(PlayerBucketFillEvent.class, (evt, customStack, is) -> onBucketFill((PlayerBucketFillEvent) evt, customStack, is)));
        registry.eventBindings.register(new ItemEventBinding(PlayerItemBreakEvent.class, (evt, customStack, is) -> onItemBreak((PlayerItemBreakEvent) evt, customStack, is)));
    }

    @ItemEventHandler
    void onAttack(EntityDamageByEntityEvent evt, CustomStack customStack, ItemStack is) {
        // The damager is passed as the acting entity, so the attacker's actions run, not the
        // victim's.
        customStack.triggerActions(evt.getDamager(), TriggerType.ATTACK, ability -> ability.run(evt, customStack, is));
    }

    @ItemEventHandler
    void onKill(KillEvent evt, CustomStack customStack, ItemStack is) {
        // KillEvent is this package's own event, and its killer field is the player whose actions
        // run.
        customStack.triggerActions(evt.killer, TriggerType.KILL, ability -> ability.run(evt, customStack, is));
    }

    @ItemEventHandler
    void onInteractEntity(PlayerInteractEntityEvent evt, CustomStack customStack, ItemStack is) {
        customStack.triggerActions(evt.getPlayer(), TriggerType.INTERACT_ENTITY, ability -> ability.run(evt, customStack, is));
    }

    @ItemEventHandler
    void onInteract(PlayerInteractEvent evt, CustomStack customStack, ItemStack is) {
        Player player = evt.getPlayer();
        // Left clicks split on sneaking into INTERACT_LEFT_SHIFT and INTERACT_LEFT, whether or not
        // a block was hit. Physical actions match neither branch and trigger nothing.
        if (evt.getAction() == Action.LEFT_CLICK_AIR || evt.getAction() == Action.LEFT_CLICK_BLOCK) {
            if (player.isSneaking()) {
                customStack.triggerActions(evt.getPlayer(), TriggerType.INTERACT_LEFT_SHIFT, ability -> ability.runInteract(evt, customStack, is));
            } else {
                customStack.triggerActions(evt.getPlayer(), TriggerType.INTERACT_LEFT, ability -> ability.runInteract(evt, customStack, is));
            }
        } else if (evt.getAction() == Action.RIGHT_CLICK_AIR || evt.getAction() == Action.RIGHT_CLICK_BLOCK) {
            // Right-clicking a non-air block that BlockHelper reports as interactable returns
            // without any action, so the block's own use wins. Note blocks are the exception and
            // still fire item actions. Clicking air, or a block that is not interactable, falls
            // through.
            if(evt.getClickedBlock() != null &&
                    evt.getClickedBlock().getType() != Material.AIR &&
                    BlockHelper.isInteractable(evt.getClickedBlock()) &&
                    evt.getClickedBlock().getType() !=
                            Material.NOTE_BLOCK)
                return;

            if (player.isSneaking())
                customStack.triggerActions(evt.getPlayer(), TriggerType.INTERACT_RIGHT_SHIFT, ability -> ability.runInteract(evt, customStack, is));
            else customStack.triggerActions(evt.getPlayer(), TriggerType.INTERACT_RIGHT, ability -> ability.runInteract(evt, customStack, is));
        }
    }

    @ItemEventHandler
    void onBlockBreak(BlockBreakEvent evt, CustomStack customStack, ItemStack is) {
        customStack.triggerActions(evt.getPlayer(), TriggerType.BLOCK_BREAK, ability -> ability.run(evt, customStack, is));
    }

    @ItemEventHandler
    void onDrop(PlayerDropItemEvent evt, CustomStack customStack, ItemStack is) {
        customStack.triggerActions(evt.getPlayer(), TriggerType.DROP, ability -> ability.run(evt, customStack, is));
        // The stack is written back after the actions run, so any change they made shows on the
        // dropped entity.
        evt.getItemDrop().setItemStack(is);

        // With the name visible, the floating label shows the item's display name, set once at
        // drop time.
        if(customStack.isDropNameVisible()) {
            evt.getItemDrop().setCustomNameVisible(true);
            evt.getItemDrop().setCustomName(is.getItemMeta().getDisplayName());
        }

        if(customStack.getDropEffect() != null) DroppedItems.applyEffect(evt.getItemDrop(), customStack.getDropEffect());
    }

    @ItemEventHandler
    void onPickup(PlayerPickupItemEvent evt, CustomStack customStack, ItemStack is) {
        customStack.triggerActions(evt.getPlayer(), TriggerType.PICKUP, ability -> ability.run(evt, customStack, is));
        // As with drops, the stack the actions saw replaces the picked-up entity's stack.
        evt.getItem().setItemStack(is);
    }

    @ItemEventHandler
    void onBucketEmpty(PlayerBucketEmptyEvent evt, CustomStack customStack, ItemStack is) {
        customStack.triggerActions(evt.getPlayer(), TriggerType.BUCKET_EMPTY, ability -> ability.run(evt, customStack, is));
    }

    @ItemEventHandler
    void onBucketFill(PlayerBucketFillEvent evt, CustomStack customStack, ItemStack is) {
        customStack.triggerActions(evt.getPlayer(), TriggerType.BUCKET_FILL, ability -> ability.run(evt, customStack, is));
    }

    @ItemEventHandler
    void onItemBreak(PlayerItemBreakEvent evt, CustomStack customStack, ItemStack is) {
        // A breaking item first fires UNHELD, so held-state actions can end, and then fires
        // ITEM_BREAK.
        customStack.triggerActions(evt.getPlayer(), TriggerType.UNHELD, ability -> ability.run(evt, customStack, is));
        customStack.triggerActions(evt.getPlayer(), TriggerType.ITEM_BREAK, ability -> ability.run(evt, customStack, is));
    }

    @EventHandler(ignoreCancelled = true)
    void onItemHeld(PlayerItemHeldEvent evt) {
        // Reads the item in the slot being switched to, and returns early when the registry finds
        // no custom stack for it.
        ItemStack is = evt.getPlayer().getInventory().getItem(evt.getNewSlot());
        CustomStack customStack = this.registry.fromItemStack(is);
        if(customStack == null) return;
        customStack.triggerActions(evt.getPlayer(), TriggerType.HELD, ability -> ability.run(evt, customStack, is));
    }

    @EventHandler(ignoreCancelled = true)
    void onInventoryClick(InventoryClickEvent evt) {
        // A click on any slot other than the held slot matters only for a shift-click of a custom
        // item, which may move an item into the hand. A click on the held slot fires HELD for the
        // cursor item, the one about to be placed there.
        if(evt.getSlot() != evt.getWhoClicked().getInventory().getHeldItemSlot()) {
            if(evt.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) {
                if(!CustomStack.isCustomItem(evt.getCurrentItem())) return;

                //check the held item again two ticks later
                Scheduler.runLater(() -> {
                    // Runs two ticks after the click, once the move has settled, and reads
                    // whatever is in the main hand then, which need not be the shift-clicked item.
                    ItemStack is = evt.getWhoClicked().getInventory().getItemInMainHand();
                    CustomStack customStack = this.registry.fromItemStack(is);
                    if(customStack == null) return;
                    customStack.triggerActions(evt.getWhoClicked(), TriggerType.HELD, ability -> ability.runInventoryClick(evt, customStack, is));
                }, 2L);
            }

            return;
        }

        // The cursor holds the item being put into the held slot, so that item becomes held.
        ItemStack is = evt.getCursor();
        CustomStack customStack = this.registry.fromItemStack(is);
        if(customStack == null) return;
        customStack.triggerActions(evt.getWhoClicked(), TriggerType.HELD, ability -> ability.runInventoryClick(evt, customStack, is));
    }

    @EventHandler(ignoreCancelled = true)
    void onInventoryDrag(InventoryDragEvent evt) {
        // Each raw slot is converted to its own inventory slot.
        Object[] rawslots = evt.getRawSlots().toArray();

        // Only raw slots in the quickbar whose converted index equals the held slot count. The
        // first such slot decides: it fires HELD for its new item if that item is custom, and the
        // method returns either way.
        for(int i = 0; i < rawslots.length ; i++) {
            if(!evt.getView().getSlotType(((Integer) rawslots[i])).equals(SlotType.QUICKBAR)) continue;
            if(evt.getView().convertSlot((Integer) rawslots[i]) != evt.getWhoClicked().getInventory().getHeldItemSlot()) continue;

            // getNewItems is keyed by raw slot, so the raw Integer is used as the key, not the
            // converted index.
            ItemStack is = evt.getNewItems().get(rawslots[i]);
            CustomStack customStack = this.registry.fromItemStack(is);
            if(customStack == null) return;
            customStack.triggerActions(evt.getWhoClicked(), TriggerType.HELD, ability -> ability.run(evt, customStack, is));
            return;
        }
    }

    @EventHandler(ignoreCancelled = true)
    void onSwapHands(PlayerSwapHandItemsEvent evt) {
        // getMainHandItem is the item moving into the main hand, so it becomes held; onOffhandSwap
        // handles the item leaving the hand.
        ItemStack is = evt.getMainHandItem();
        CustomStack customStack = this.registry.fromItemStack(is);
        if(customStack == null) return;
        customStack.triggerActions(evt.getPlayer(), TriggerType.HELD, ability -> ability.run(evt, customStack, is));
    }

    @EventHandler(ignoreCancelled = true)
    void onItemUnheld(PlayerItemHeldEvent evt) {
        // Runs on the same event as onItemHeld but reads the previous slot, the item being put
        // away.
        ItemStack is = evt.getPlayer().getInventory().getItem(evt.getPreviousSlot());
        CustomStack customStack = this.registry.fromItemStack(is);
        if(customStack == null) return;
        customStack.triggerActions(evt.getPlayer(), TriggerType.UNHELD, ability -> ability.run(evt, customStack, is));
    }

    @EventHandler(ignoreCancelled = true)
    void onQuickbarClick(InventoryClickEvent evt) {
        if(evt.getSlotType() != SlotType.QUICKBAR) return; //check if clicked slot is a quickbar slot
        if(evt.getSlot() != evt.getWhoClicked().getInventory().getHeldItemSlot()) return; //check if the clicked slot is the held item slot

        // Reads the main-hand item before the click changes it. onInventoryClick fires HELD for
        // the cursor item on this same event, so clicking the held slot swaps the two states.
        ItemStack is = evt.getWhoClicked().getInventory().getItemInMainHand();
        CustomStack customStack = this.registry.fromItemStack(is);
        if(customStack == null) return;

        customStack.triggerActions(evt.getWhoClicked(), TriggerType.UNHELD, ability -> ability.runInventoryClick(evt, customStack, is));
    }

    @EventHandler(ignoreCancelled = true)
    void onOffhandSwap(PlayerSwapHandItemsEvent evt) {
        // getOffHandItem is the item moving from the main hand to the off hand, so it is no longer
        // held.
        ItemStack is = evt.getOffHandItem();
        CustomStack customStack = this.registry.fromItemStack(is);
        if(customStack == null) return;
        customStack.triggerActions(evt.getPlayer(), TriggerType.UNHELD, ability -> ability.run(evt, customStack, is));
    }
}
