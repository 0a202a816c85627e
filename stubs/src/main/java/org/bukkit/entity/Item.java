// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * A dropped item stack lying in the world.
 */
public class Item extends Entity {
    private ItemStack itemStack;

    public Item(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    /**
     * A copy: changes reach the entity through setItemStack.
     */
    public ItemStack getItemStack() {
        return itemStack.clone();
    }

    public void setItemStack(ItemStack stack) {
        itemStack = stack;
    }
}
