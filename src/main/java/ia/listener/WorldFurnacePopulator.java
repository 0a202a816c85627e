/*
 * A world populator whose entries are FurnacePopulatorEntry, listed in
 * ItemRegistry.furnacePopulators.
 */
package ia.listener;

import org.bukkit.World;

public class WorldFurnacePopulator extends WorldPopulator<FurnacePopulatorEntry> {
    public WorldFurnacePopulator(World world) {
        super(world);
    }
}
