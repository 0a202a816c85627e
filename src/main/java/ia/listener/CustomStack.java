package ia.listener;

import java.util.List;
import java.util.function.Consumer;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

/**
 * The base of custom items: an ID, a material and the behaviours that run on its triggers.
 */
public abstract class CustomStack {
    private final String namespacedID;
    private final Material type;
    public final Behaviours behaviours = new Behaviours();
    private boolean dropNameVisible;
    private ChatColor dropEffect;

    public CustomStack(String namespacedID, Material type) {
        this.namespacedID = namespacedID;
        this.type = type;
    }

    public String getNamespacedID() {
        return namespacedID;
    }

    public Material getType() {
        return type;
    }

    /**
     * Whether a dropped stack of this item shows its display name.
     */
    public boolean isDropNameVisible() {
        return dropNameVisible;
    }

    public void setDropNameVisible(boolean dropNameVisible) {
        this.dropNameVisible = dropNameVisible;
    }

    /**
     * The colour that a dropped stack of this item glows in, or null for none.
     */
    public ChatColor getDropEffect() {
        return dropEffect;
    }

    public void setDropEffect(ChatColor dropEffect) {
        this.dropEffect = dropEffect;
    }

    public List<WeakAbility> getActions(Entity entity, TriggerType trigger) {
        return behaviours.forTrigger(entity, trigger);
    }

    public void triggerActions(Entity entity, TriggerType trigger, Consumer<WeakAbility> action) {
        getActions(entity, trigger).forEach(action);
    }

    public static boolean isCustomItem(ItemStack is) {
        return ItemRegistry.getInstance().fromItemStack(is) != null;
    }
}
