/*
 * A world populator whose entries are SpawnerPopulatorEntry, listed in
 * ItemRegistry.spawnerPopulators.
 */
package ia.listener;

import org.bukkit.World;

public class WorldSpawnerPopulator extends WorldPopulator<SpawnerPopulatorEntry> {
    public WorldSpawnerPopulator(World world) {
        super(world);
    }
}
