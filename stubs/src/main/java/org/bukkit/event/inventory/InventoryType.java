// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.event.inventory;

public enum InventoryType {
    PLAYER;

    public enum SlotType {
        CONTAINER, QUICKBAR, OUTSIDE
    }
}
