/*
 * Bow item definition holding the arrow settings ArrowListener applies on each shot: glow, fire
 * ticks, and a damage multiplier, where -1.0 means vanilla damage.
 */
package ia.listener;

import org.bukkit.Material;

public class CustomBow extends SimpleCustomItem {
    public final boolean glowing;
    public final boolean flaming;
    public final double arrowDamage;

    public CustomBow(boolean enabled, ItemGroup itemGroup, String namespacedID, String name, Material material, int customModelData, int durability, boolean unbreakable, boolean hideAttributes, boolean glowing, boolean flaming, double arrowDamage) {
        super(enabled, itemGroup, namespacedID, name, material, customModelData, durability, unbreakable, hideAttributes);
        this.glowing = glowing;
        this.flaming = flaming;
        this.arrowDamage = arrowDamage;
    }
}
