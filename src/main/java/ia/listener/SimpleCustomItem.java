package ia.listener;

import org.bukkit.Material;

/**
 * A custom item as its definition gives it. Of the definition's settings, this plug-in reads the
 * ID, name, material and custom model data.
 */
public class SimpleCustomItem extends CustomItem {
    public SimpleCustomItem(boolean enabled, ItemGroup itemGroup, String namespacedID, String name, Material material, int customModelData, int durability, boolean unbreakable, boolean hideAttributes) {
        super(namespacedID, name, material, customModelData);
    }
}
