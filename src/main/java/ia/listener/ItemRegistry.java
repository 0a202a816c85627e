/*
 * Stores custom items in registration order, along with populators, loot tables and the event
 * bindings created with the registry. The most recently constructed registry is the one
 * getInstance returns, and static callers such as LootDrop and CustomStack look items up through
 * it.
 */
package ia.listener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The custom items by namespaced ID, where they generate and drop, and the event bindings of
 * their listeners.
 */
public class ItemRegistry {
    private static ItemRegistry instance;

    /**
     * This is created with this registry before the constructor body runs, so the bindings and the
     * registry always refer to each other.
     */
    public final ItemEventBindings eventBindings = new ItemEventBindings(this);
    public final Map<String, CustomItem> items = new LinkedHashMap<>();
    public final List<WorldBlockPopulator> blockPopulators = new ArrayList<>();
    public final List<WorldFurnacePopulator> furnacePopulators = new ArrayList<>();
    public final List<WorldSpawnerPopulator> spawnerPopulators = new ArrayList<>();
    public final Loots loots = new Loots();

    public ItemRegistry() {
        instance = this;
    }

    public static ItemRegistry getInstance() {
        return instance;
    }

    public void register(CustomItem item) {
        // Registering an existing ID again replaces the item but keeps its original place in
        // iteration order, as LinkedHashMap does.
        items.put(item.getNamespacedID(), item);
    }

    public CustomItem getItem(String namespacedID) {
        return items.get(namespacedID);
    }

    public CustomStack fromNamespacedId(String namespacedID) {
        return getItem(namespacedID);
    }

    /**
     * The registered item whose material and custom model data the stack carries, or null.
     */
    public CustomItem fromItemStack(ItemStack is) {
        // Null, air and meta-less stacks cannot carry custom model data, so they return early.
        if(is == null || is.getType() == Material.AIR || !is.hasItemMeta()) return null;
        ItemMeta meta = is.getItemMeta();
        if(!meta.hasCustomModelData()) return null;
        // The first registered item with the same material and model data wins, and names and IDs
        // are not checked. For example, if two BOW items both have model data 1, the earlier one
        // is returned.
        for(CustomItem item : items.values()) {
            if(item.getType() == is.getType() && item.customModelData == meta.getCustomModelData()) return item;
        }
        return null;
    }
}
