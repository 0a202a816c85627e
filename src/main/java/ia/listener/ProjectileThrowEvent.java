/*
 * A Bukkit event for projectiles thrown by code, carrying the shooter, the projectile and the
 * item; ItemEventBindings passes that item to fire.
 */
package ia.listener;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

/**
 * A projectile thrown by code rather than by the game, with the item that it was thrown as.
 */
public class ProjectileThrowEvent extends Event {
    /**
     * Bukkit needs one static HandlerList per event class. It is returned both by getHandlers and
     * by the static getHandlerList that Bukkit looks up when registering listeners.
     */
    private static final HandlerList handlers = new HandlerList();

    private final LivingEntity shooter;
    private final Projectile projectile;
    private final ItemStack item;

    public ProjectileThrowEvent(LivingEntity shooter, Projectile projectile, ItemStack item) {
        this.shooter = shooter;
        this.projectile = projectile;
        this.item = item;
    }

    public LivingEntity getShooter() {
        return shooter;
    }

    public Projectile getProjectile() {
        return projectile;
    }

    public ItemStack getItem() {
        return item;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
