/*
 * A loot table tied to one custom block item, kept per namespaced ID in Loots.customBlockLoots.
 */
package ia.listener;

public class CustomBlockLoot extends Loot {
    private final CustomItem blockItem;

    public CustomBlockLoot(CustomItem blockItem) {
        this.blockItem = blockItem;
    }

    public CustomItem getBlockItem() {
        return blockItem;
    }
}
