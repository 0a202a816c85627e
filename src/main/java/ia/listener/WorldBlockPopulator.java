/*
 * A world populator whose entries are BlockPopulatorEntry, listed in ItemRegistry.blockPopulators.
 */
package ia.listener;

import org.bukkit.World;

public class WorldBlockPopulator extends WorldPopulator<BlockPopulatorEntry> {
    public WorldBlockPopulator(World world) {
        super(world);
    }
}
