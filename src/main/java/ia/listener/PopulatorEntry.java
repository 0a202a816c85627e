/*
 * What one world populator entry generates: an item, its chance and amount, a height range and
 * optional biomes.
 */
package ia.listener;

import java.util.Set;

public abstract class PopulatorEntry {
    public final CustomItem item;
    public final double chance;
    public final int amount;
    public final int minHeight;
    public final int maxHeight;
    /**
     * The biomes that the entry is limited to; empty for all.
     */
    public final Set<String> biomes;

    public PopulatorEntry(CustomItem item, double chance, int amount, int minHeight, int maxHeight, Set<String> biomes) {
        this.item = item;
        this.chance = chance;
        this.amount = amount;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        // The set passed in is kept itself, so later changes to it change the entry.
        this.biomes = biomes;
    }
}
