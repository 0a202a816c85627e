/*
 * Applies per-bow arrow effects. When a custom bow fires, handleBowShot tags the arrow with damage
 * metadata, fire and glow, then runs the bow's BOW_SHOT actions. When that arrow later hits,
 * onEntityDamage reads the "IAArrowDamage" metadata and rescales the damage. The two handlers
 * share state only through that metadata on the projectile.
 */
package ia.listener;

import dev.lone.itemsadder.Main;

import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;

public class ArrowListener implements CustomItemListener {
    public ArrowListener(Plugin plugin, ItemRegistry registry) {
        EventUtil.registerListener(this, plugin);

        // handleBowShot is reached through the registry's binding rather than a Bukkit
        // @EventHandler, so it receives the resolved custom stack and the bow item.
        registry.eventBindings.register(new ItemEventBinding(EntityShootBowEvent.class, (evt, customStack, is) -> handleBowShot((EntityShootBowEvent) evt, customStack, is)));
    }

    @EventHandler(ignoreCancelled = true)
    public void onEntityDamage(EntityDamageByEntityEvent evt) {
        if(EventUtil.shouldIgnore(evt))
            return;

        if(evt.getCause() != EntityDamageEvent.DamageCause.PROJECTILE)
            return;

        if(evt.getDamager() instanceof Arrow) {
            if (!evt.getDamager().hasMetadata("IAArrowDamage"))
                return;

            double damageMultiplier = evt.getDamager().getMetadata("IAArrowDamage").get(0).asDouble();

            // Scales the already computed final damage by half the multiplier: final damage 6 with
            // arrowDamage 3.0 becomes 6 * 3.0 / 2.0 = 9.
            evt.setDamage(evt.getFinalDamage() * damageMultiplier / 2.0);
        }
    }

    @ItemEventHandler
    void handleBowShot(EntityShootBowEvent evt, CustomStack customStack, ItemStack is) {
        if(customStack == null) return;

        if(customStack.getType() != Material.BOW) return;

        CustomBow bow = (CustomBow) customStack;

        // An arrowDamage of -1.0 leaves the arrow untagged, so onEntityDamage returns early and
        // vanilla damage stands.
        if(bow.arrowDamage != -1.0) evt.getProjectile().setMetadata("IAArrowDamage", new FixedMetadataValue(Main.getInstance(), bow.arrowDamage));

        if(bow.flaming) evt.getProjectile().setFireTicks(100);

        evt.getProjectile().setGlowing(bow.glowing);

        customStack.triggerActions(evt.getEntity(), TriggerType.BOW_SHOT, weakAbility -> weakAbility.run(evt, customStack, is));
    }
}
