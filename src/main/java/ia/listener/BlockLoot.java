/*
 * A loot table tied to one vanilla block material, kept per material in Loots.blockLoots.
 */
package ia.listener;

import org.bukkit.Material;

public class BlockLoot extends Loot {
    private final Material blockType;

    public BlockLoot(Material blockType) {
        this.blockType = blockType;
    }

    public Material getBlockType() {
        return blockType;
    }
}
