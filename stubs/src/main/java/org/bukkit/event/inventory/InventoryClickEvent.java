// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {
    private final SlotType slotType;
    private final int slot;
    private final InventoryAction action;
    /**
     * Both stacks are fixed here, while real Bukkit offers setCurrentItem and setCursor to replace
     * them.
     */
    private final ItemStack currentItem;
    private final ItemStack cursor;

    /**
     * currentItem is what the clicked slot holds, cursor what the cursor holds.
     */
    public InventoryClickEvent(HumanEntity whoClicked, SlotType slotType, int slot, InventoryAction action, ItemStack currentItem, ItemStack cursor) {
        super(whoClicked);
        this.slotType = slotType;
        this.slot = slot;
        this.action = action;
        this.currentItem = currentItem;
        this.cursor = cursor;
    }

    public SlotType getSlotType() {
        return slotType;
    }

    public int getSlot() {
        return slot;
    }

    public InventoryAction getAction() {
        return action;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public ItemStack getCursor() {
        return cursor;
    }
}
