package ia.listener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A loot table: its drops, and the biomes that it is limited to (none means all).
 */
public abstract class Loot {
    private final List<LootDrop> drops = new ArrayList<>();
    private final Set<String> biomes = new LinkedHashSet<>();

    public List<LootDrop> getDrops() {
        return drops;
    }

    public Set<String> getBiomes() {
        return biomes;
    }
}
