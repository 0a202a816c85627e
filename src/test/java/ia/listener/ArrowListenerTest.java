/*
 * Checks that shooting a custom bow sets up its arrow and runs BOW_SHOT, and that a damage tag on
 * an arrow scales projectile damage. Each case fires real event objects at the plug-in that
 * ServerTest enabled. Bows are registered with recording abilities that add to ran. The results
 * are then read back from the arrow or from the event.
 */
package ia.listener;

import static ia.listener.TriggerType.BOW_SHOT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.lone.itemsadder.Main;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.junit.jupiter.api.Test;

class ArrowListenerTest extends ServerTest {
    /**
     * Fires a shoot event with the bow's stack and returns the same arrow, so the test can read
     * what the listeners changed on it.
     */
    private Arrow shoot(CustomBow bow, Arrow arrow) {
        fire(new EntityShootBowEvent(player, bow.getItemStack(), arrow));
        return arrow;
    }

    @Test
    void customBowsSetUpTheirArrowsAndRunBowShot() {
        // For this bow the test expects three changes on the arrow: an IAArrowDamage tag holding
        // 4.0, 100 fire ticks and glowing. It also expects exactly one BOW_SHOT.
        CustomBow flaming = register(new CustomBow(true, new ItemGroup(), "test:flaming", "Flaming", Material.BOW, 1, 384, false, false, true, true, 4), BOW_SHOT);
        Arrow arrow = shoot(flaming, new Arrow(player));
        assertEquals(4.0, arrow.getMetadata("IAArrowDamage").get(0).value());
        assertEquals(100, arrow.getFireTicks());
        assertTrue(arrow.isGlowing());
        assertEquals(List.of(BOW_SHOT), ran);

        // The plain bow must leave no damage tag and no fire ticks, and it must turn off glowing
        // that the arrow already had before the shot.
        CustomBow plain = register(new AdvancedCustomBow(true, new ItemGroup(), "test:plain", "Plain", Material.BOW, 2, 384, false, false, false, false, -1, true, true));
        Arrow glowing = new Arrow(player);
        glowing.setGlowing(true);
        shoot(plain, glowing);
        assertFalse(glowing.hasMetadata("IAArrowDamage"));
        assertFalse(glowing.isGlowing());
        assertEquals(0, glowing.getFireTicks());

        // A CancelAbility added to BOW_SHOT after registering must cancel the shoot event itself.
        flaming.behaviours.addAbility(BOW_SHOT, new CancelAbility());
        assertTrue(fire(new EntityShootBowEvent(player, flaming.getItemStack(), new Arrow(player))).isCancelled());
    }

    /**
     * Fires a damage event with base damage 6 and returns the damage that is left after the
     * listeners ran.
     */
    private static double hit(Arrow arrow, Entity victim, DamageCause cause) {
        return fire(new EntityDamageByEntityEvent(arrow, victim, cause, 6)).getDamage();
    }

    @Test
    void taggedArrowsScaleProjectileDamage() {
        Arrow tagged = new Arrow(player);
        tagged.setMetadata("IAArrowDamage", new FixedMetadataValue(Main.getInstance(), 4.0));

        // A tag of 4.0 times base 6 gives 12. Three cases keep 6: an untagged arrow, an attack
        // cause that is not PROJECTILE, and a victim carrying NPC metadata.
        assertEquals(12, hit(tagged, new LivingEntity(), DamageCause.PROJECTILE));
        assertEquals(6, hit(new Arrow(player), new LivingEntity(), DamageCause.PROJECTILE));
        assertEquals(6, hit(tagged, new LivingEntity(), DamageCause.ENTITY_ATTACK));
        assertEquals(6, hit(tagged, npc(), DamageCause.PROJECTILE));

        Arrow fractional = new Arrow(player);
        fractional.setMetadata("IAArrowDamage", new FixedMetadataValue(Main.getInstance(), 2.5));
        // 2.5 times 6 gives 7.5, so the tag works as a double factor with no rounding.
        assertEquals(7.5, hit(fractional, new LivingEntity(), DamageCause.PROJECTILE));
    }
}
