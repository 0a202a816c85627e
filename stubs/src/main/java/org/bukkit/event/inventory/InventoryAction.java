// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.event.inventory;

public enum InventoryAction {
    PICKUP_ALL, PLACE_ALL, MOVE_TO_OTHER_INVENTORY
}
