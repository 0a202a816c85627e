// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no food level, unlike Bukkit, which has getFoodLevel.
 */
public class FoodLevelChangeEvent extends EntityEvent implements Cancellable {
    private final ItemStack item;

    public FoodLevelChangeEvent(HumanEntity what, ItemStack item) {
        super(what);
        this.item = item;
    }

    @Override
    public HumanEntity getEntity() {
        return (HumanEntity) entity;
    }

    public ItemStack getItem() {
        return item;
    }
}
