package ia.listener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;

/**
 * What a world generates: its entries, each with an item, chance, amount and heights.
 */
public abstract class WorldPopulator<E extends PopulatorEntry> {
    public final World world;
    public final List<E> entries = new ArrayList<>();

    public WorldPopulator(World world) {
        this.world = world;
    }
}
