// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public abstract class InventoryInteractEvent extends Event implements Cancellable {
    private final HumanEntity whoClicked;

    public InventoryInteractEvent(HumanEntity whoClicked) {
        this.whoClicked = whoClicked;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }
}
