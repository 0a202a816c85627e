package ia.listener;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

/**
 * Loot tables: of vanilla blocks, of custom blocks by namespaced ID, of mobs, and generic ones.
 */
public class Loots {
    public final Map<Material, List<BlockLoot>> blockLoots = new EnumMap<>(Material.class);
    public final Map<String, List<CustomBlockLoot>> customBlockLoots = new HashMap<>();
    public final Map<EntityType, List<MobLoot>> mobLoots = new EnumMap<>(EntityType.class);
    public final List<GenericLoot> genericLoots = new ArrayList<>();
}
