package ia.listener;

import java.util.Set;

public class SpawnerPopulatorEntry extends PopulatorEntry {
    /**
     * A second item that the spawner gives, or null.
     */
    public final CustomItem secondaryItem;

    public SpawnerPopulatorEntry(CustomItem item, CustomItem secondaryItem, double chance, int amount, int minHeight, int maxHeight, Set<String> biomes) {
        super(item, chance, amount, minHeight, maxHeight, biomes);
        this.secondaryItem = secondaryItem;
    }
}
