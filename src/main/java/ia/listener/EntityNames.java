/*
 * Turns an entity type into its client translation key and an English name.
 */
package ia.listener;

import java.util.Locale;

import org.bukkit.entity.EntityType;

public class EntityNames {
    public static String getTranslationKey(EntityType type) {
        // ZOMBIE_VILLAGER gives "entity.minecraft.zombie_villager".
        return "entity.minecraft." + type.name().toLowerCase(Locale.ROOT);
    }

    public static String getName(EntityType type) {
        return ItemNames.words(type.name());
    }
}
