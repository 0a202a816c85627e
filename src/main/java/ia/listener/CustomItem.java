/*
 * Gives a custom item its display name and custom model data. It builds the item stack that
 * ItemRegistry.fromItemStack maps back to this item by material and model data.
 */
package ia.listener;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class CustomItem extends CustomStack {
    private final String name;
    public final int customModelData;

    public CustomItem(String namespacedID, String name, Material material, int customModelData) {
        super(namespacedID, material);
        this.name = name;
        this.customModelData = customModelData;
    }

    /**
     * Same namespaced ID; false for null.
     */
    public boolean matches(CustomItem other) {
        // Only IDs are compared, so two distinct objects with one ID match.
        return other != null && getNamespacedID().equals(other.getNamespacedID());
    }

    public String getDisplayName() {
        return name;
    }

    public ItemMeta getItemMeta() {
        // Each call builds a whole new stack just to read its meta, so editing the result changes
        // no existing stack.
        return getItemStack().getItemMeta();
    }

    /**
     * Its material with its name and custom model data: the stack that the registry recognises.
     */
    public ItemStack getItemStack() {
        // A fresh stack on every call, with the amount of 1 that ItemStack(Material) gives.
        ItemStack is = new ItemStack(getType());
        ItemMeta meta = is.getItemMeta();
        meta.setDisplayName(name);
        meta.setCustomModelData(customModelData);
        is.setItemMeta(meta);
        return is;
    }
}
