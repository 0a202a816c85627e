/*
 * Holds custom entities by namespaced ID in one shared instance. Constructing it, as Main does,
 * makes isEnabled true and getInstance non-null.
 */
package ia.listener;

import java.util.HashMap;
import java.util.Map;

/**
 * The custom entities by namespaced ID. Enabled once Main has created it.
 */
public class CustomEntities {
    private static CustomEntities instance;

    private final Map<String, CustomEntity> entities = new HashMap<>();

    public CustomEntities() {
        instance = this;
    }

    public static boolean isEnabled() {
        return instance != null;
    }

    public static CustomEntities getInstance() {
        return instance;
    }

    public void register(CustomEntity entity) {
        // A second entity with the same ID replaces the first.
        entities.put(entity.namespacedID, entity);
    }

    public CustomEntity getEntity(String namespacedID) {
        return entities.get(namespacedID);
    }
}
