package ia.listener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * A custom item's named behaviours, such as "vehicle", and the abilities that run on each
 * trigger.
 */
public class Behaviours {
    private final Map<String, Object> behaviours = new HashMap<>();
    private final Map<TriggerType, List<WeakAbility>> abilities = new EnumMap<>(TriggerType.class);

    public boolean has(String name) {
        return behaviours.containsKey(name);
    }

    public Object get(String name) {
        return behaviours.get(name);
    }

    public void add(String name, Object behaviour) {
        behaviours.put(name, behaviour);
    }

    public void addAbility(TriggerType trigger, WeakAbility ability) {
        abilities.computeIfAbsent(trigger, t -> new ArrayList<>()).add(ability);
    }

    /**
     * The abilities added for the trigger, in the order added; none for an excluded player.
     */
    public List<WeakAbility> forTrigger(Entity entity, TriggerType trigger) {
        if(entity instanceof Player && PlayerFilter.instance.isExcluded((Player) entity)) return Collections.emptyList();
        return abilities.getOrDefault(trigger, Collections.emptyList());
    }
}
