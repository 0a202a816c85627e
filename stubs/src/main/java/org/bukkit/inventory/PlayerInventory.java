// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.inventory;

/**
 * Slots 0 to 8 are the quickbar; the held slot is one of them.
 */
public class PlayerInventory {
    private final ItemStack[] items = new ItemStack[36];
    private ItemStack offHand;
    private int heldItemSlot;

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    public ItemStack getItemInMainHand() {
        return items[heldItemSlot];
    }

    public void setItemInMainHand(ItemStack item) {
        items[heldItemSlot] = item;
    }

    public ItemStack getItemInOffHand() {
        return offHand;
    }

    public void setItemInOffHand(ItemStack item) {
        offHand = item;
    }
}
