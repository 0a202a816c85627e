/*
 * A custom item placed as a block, with the drops it gives when broken.
 */
package ia.listener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class CustomBlock extends SimpleCustomItem {
    /**
     * What the block drops when broken.
     */
    public final List<LootDrop> drops = new ArrayList<>();

    /**
     * As in SimpleCustomItem, only the ID, name, material and custom model data are kept, and the
     * other arguments go unused.
     */
    public CustomBlock(boolean enabled, ItemGroup itemGroup, String namespacedID, String name, Material material, int customModelData, int durability, boolean unbreakable, boolean hideAttributes) {
        super(enabled, itemGroup, namespacedID, name, material, customModelData, durability, unbreakable, hideAttributes);
    }
}
