package ia.listener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bukkit.entity.EntityType;

/**
 * A mob's loot table. Its properties can name the custom mob or entity that it is for, and its
 * NBT rules limit it to mobs that carry those values.
 */
public class MobLoot extends Loot {
    private final EntityType type;
    public final Map<String, MobProperty> properties = new HashMap<>();
    private final List<NbtRule> nbtRules = new ArrayList<>();

    public MobLoot(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public Optional<MobProperty> getProperty(String name) {
        return Optional.ofNullable(properties.get(name));
    }

    public List<NbtRule> getNbtRules() {
        return nbtRules;
    }
}
