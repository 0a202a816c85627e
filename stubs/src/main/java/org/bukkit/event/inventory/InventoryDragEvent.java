// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.event.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryDragEvent extends InventoryInteractEvent {
    private final InventoryView view;
    private final Map<Integer, ItemStack> newItems;

    /**
     * newItems maps each raw slot dragged onto to the stack that it receives.
     */
    public InventoryDragEvent(HumanEntity whoClicked, InventoryView view, Map<Integer, ItemStack> newItems) {
        super(whoClicked);
        this.view = view;
        this.newItems = new LinkedHashMap<>(newItems);
    }

    public InventoryView getView() {
        return view;
    }

    public Map<Integer, ItemStack> getNewItems() {
        return newItems;
    }

    public Set<Integer> getRawSlots() {
        return newItems.keySet();
    }
}
