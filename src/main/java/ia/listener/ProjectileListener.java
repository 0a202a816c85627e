/*
 * Follows a thrown custom item from launch to impact. Both launch handlers run ITEM_THROW actions
 * and tag the projectile with the item's namespaced ID and the thrown ItemStack as metadata.
 * onProjectileHit reads those tags back, resolves the custom stack through the registry, and runs
 * ITEM_HIT_GROUND or ITEM_HIT_ENTITY. The metadata is the only link between launch and hit, so
 * projectiles launched elsewhere are skipped.
 */
package ia.listener;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;

public class ProjectileListener implements CustomItemListener {
    private final Plugin plugin;
    private final ItemRegistry registry;

    public ProjectileListener(Plugin plugin, ItemRegistry registry) {
        this.plugin = plugin;
        this.registry = registry;
        EventUtil.registerListener(this, plugin);

        registry.eventBindings.register(new ItemEventBinding(ProjectileLaunchEvent.class, (evt, customStack, is) -> onProjectileLaunch((ProjectileLaunchEvent) evt, customStack, is)));
        registry.eventBindings.register(new ItemEventBinding(ProjectileThrowEvent.class, (evt, customStack, is) -> onCustomProjectileLaunch((ProjectileThrowEvent) evt, customStack, is)));
    }

    @ItemEventHandler
    public void onProjectileLaunch(ProjectileLaunchEvent evt, CustomStack customStack, ItemStack is) {
        // The shooter is cast to LivingEntity, so actions run for the entity that threw the item.
        customStack.triggerActions((LivingEntity) evt.getEntity().getShooter(), TriggerType.ITEM_THROW, ability -> ability.run(evt, customStack, is));

        evt.getEntity().setMetadata("IAProjectileNamespacedID", new FixedMetadataValue(this.plugin, customStack.getNamespacedID()));
        evt.getEntity().setMetadata("IAProjectileItemStack", new FixedMetadataValue(this.plugin, is));
    }

    @ItemEventHandler
    public void onCustomProjectileLaunch(ProjectileThrowEvent evt, CustomStack customStack, ItemStack is) {
        customStack.triggerActions(evt.getShooter(), TriggerType.ITEM_THROW, ability -> ability.run(evt, customStack, is));

        // Uses the same tagging as a vanilla launch, so ProjectileThrowEvent projectiles get the
        // same hit handling.
        evt.getProjectile().setMetadata("IAProjectileNamespacedID", new FixedMetadataValue(this.plugin, customStack.getNamespacedID()));
        evt.getProjectile().setMetadata("IAProjectileItemStack", new FixedMetadataValue(this.plugin, is));
    }

    @EventHandler
    public void onProjectileHit(ProjectileHitEvent evt) {
        // Untagged projectiles, including ordinary arrows, return here.
        if(!evt.getEntity().hasMetadata("IAProjectileNamespacedID")) return;

        CustomStack customStack = this.registry.fromNamespacedId(evt.getEntity().getMetadata("IAProjectileNamespacedID").get(0).asString());
        // value() returns the stored object, the ItemStack captured at launch, not the item now in
        // hand.
        ItemStack is = (ItemStack) evt.getEntity().getMetadata("IAProjectileItemStack").get(0).value();

        // No hit entity means a block was struck, so the ground trigger runs. The actions come
        // directly from behaviours for the shooter, with no exception handling.
        if(evt.getHitEntity() == null) {
            for (WeakAbility weakAbility : customStack.behaviours.forTrigger((LivingEntity) evt.getEntity().getShooter(), TriggerType.ITEM_HIT_GROUND)) {
                weakAbility.run(evt, customStack, is);
            }
        }

        else {
            for (WeakAbility weakAbility : customStack.behaviours.forTrigger((LivingEntity) evt.getEntity().getShooter(), TriggerType.ITEM_HIT_ENTITY)) {
                weakAbility.run(evt, customStack, is);
            }
        }
    }
}
