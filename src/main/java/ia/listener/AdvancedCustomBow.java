/*
 * Adds two extra boolean options to the bow item definition. Every other setting is passed
 * unchanged to the CustomBow constructor, and both new flags are fixed once the object is built.
 */
package ia.listener;

import org.bukkit.Material;

public class AdvancedCustomBow extends CustomBow {
    public final boolean primaryOption;
    public final boolean secondaryOption;

    /**
     * The parameter order matches CustomBow exactly, with the two new flags appended at the end.
     */
    public AdvancedCustomBow(boolean enabled, ItemGroup itemGroup, String namespacedID, String name, Material material, int customModelData, int durability, boolean unbreakable, boolean hideAttributes, boolean glowing, boolean flaming, double arrowDamage, boolean primaryOption, boolean secondaryOption) {
        super(enabled, itemGroup, namespacedID, name, material, customModelData, durability, unbreakable, hideAttributes, glowing, flaming, arrowDamage);
        this.primaryOption = primaryOption;
        this.secondaryOption = secondaryOption;
    }
}
