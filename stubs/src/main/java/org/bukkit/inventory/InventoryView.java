// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType.SlotType;

/**
 * A player's own inventory window: raw slots 36 to 44 are the quickbar slots 0 to 8, the other raw
 * slots keep their number.
 */
public class InventoryView {
    public SlotType getSlotType(int rawSlot) {
        return rawSlot >= 36 && rawSlot <= 44 ? SlotType.QUICKBAR : SlotType.CONTAINER;
    }

    public int convertSlot(int rawSlot) {
        return getSlotType(rawSlot) == SlotType.QUICKBAR ? rawSlot - 36 : rawSlot;
    }
}
