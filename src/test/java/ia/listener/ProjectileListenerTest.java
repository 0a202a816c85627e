/*
 * Checks three things about a thrown custom item. Launching it tags the projectile with the item's
 * id and stack and runs ITEM_THROW. A hit by a tagged projectile then runs ITEM_HIT_GROUND or
 * ITEM_HIT_ENTITY, depending on whether an entity was hit. ProjectileThrowEvent must tag a
 * projectile from a shooter that is not a player in the same way.
 */
package ia.listener;

import static ia.listener.TriggerType.ITEM_HIT_ENTITY;
import static ia.listener.TriggerType.ITEM_HIT_GROUND;
import static ia.listener.TriggerType.ITEM_THROW;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ProjectileListenerTest extends ServerTest {
    @Test
    void thrownCustomItemsTagTheirProjectileAndRunHitTriggers() {
        CustomItem spear = register(item("test:spear", "Spear", Material.SNOWBALL, 1), ITEM_THROW, ITEM_HIT_GROUND, ITEM_HIT_ENTITY);
        List<ItemStack> hitStacks = new ArrayList<>();
        // This second ground-hit ability records the stack it is given, to show that it matches
        // the stack that was thrown.
        spear.behaviours.addAbility(ITEM_HIT_GROUND, ability((evt, customStack, is) -> hitStacks.add(is)));
        ItemStack stack = spear.getItemStack();
        // The launch event carries only the projectile and its shooter, so the spear is put in the
        // main hand.
        player.getInventory().setItemInMainHand(stack);

        Projectile launched = new Projectile(player);
        fire(new ProjectileLaunchEvent(launched));
        assertEquals(List.of(ITEM_THROW), ran);
        assertEquals("test:spear", launched.getMetadata("IAProjectileNamespacedID").get(0).asString());
        assertEquals(stack, launched.getMetadata("IAProjectileItemStack").get(0).value());

        // A null hit entity is a ground hit and a living entity is an entity hit. The untagged
        // projectile must run nothing.
        fire(new ProjectileHitEvent(launched, null));
        fire(new ProjectileHitEvent(launched, new LivingEntity()));
        fire(new ProjectileHitEvent(new Projectile(player), null));
        assertEquals(List.of(ITEM_THROW, ITEM_HIT_GROUND, ITEM_HIT_ENTITY), ran);
        assertEquals(List.of(stack), hitStacks);

        Projectile thrown = new Projectile(new LivingEntity());
        // This event carries the stack itself, so a shooter with no inventory set up still gets
        // both tags and ITEM_THROW.
        fire(new ProjectileThrowEvent(thrown.getShooter(), thrown, stack));
        assertEquals(List.of(ITEM_THROW, ITEM_HIT_GROUND, ITEM_HIT_ENTITY, ITEM_THROW), ran);
        assertEquals("test:spear", thrown.getMetadata("IAProjectileNamespacedID").get(0).asString());
        assertEquals(stack, thrown.getMetadata("IAProjectileItemStack").get(0).value());
    }
}
