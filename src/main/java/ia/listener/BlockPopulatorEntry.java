/*
 * A populator entry listed by WorldBlockPopulator; it adds nothing to PopulatorEntry.
 */
package ia.listener;

import java.util.Set;

public class BlockPopulatorEntry extends PopulatorEntry {
    public BlockPopulatorEntry(CustomItem item, double chance, int amount, int minHeight, int maxHeight, Set<String> biomes) {
        super(item, chance, amount, minHeight, maxHeight, biomes);
    }
}
