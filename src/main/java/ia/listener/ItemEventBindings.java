/*
 * Routes Bukkit events to item handlers. Each @EventHandler method picks the item stack the event
 * concerns, either the event's own stack or the acting entity's main-hand stack, and passes it to
 * fire. fire asks the registry which custom item that stack is; if it is one, fire calls every
 * binding whose event class accepts the event, in registration order. A death with a player killer
 * is first turned into a KillEvent, which reaches only these bindings.
 */
package ia.listener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps the registry's event bindings. As a Listener it takes the item stack that each bound event
 * is about and, when the registry knows it as a custom item, calls the bindings of that event.
 */
public class ItemEventBindings implements Listener {
    /**
     * The registry's items are read at event time, so items registered after enabling still match.
     */
    private final ItemRegistry registry;
    private final List<ItemEventBinding> bindings = new ArrayList<>();

    ItemEventBindings(ItemRegistry registry) {
        this.registry = registry;
    }

    public void register(ItemEventBinding binding) {
        bindings.add(binding);
    }

    /**
     * A null, air or unrecognised stack stops here, so handlers always receive a non-null custom
     * item.
     */
    private void fire(Event evt, ItemStack is) {
        CustomStack customStack = registry.fromItemStack(is);
        if(customStack == null) return;
        for(ItemEventBinding binding : bindings) {
            // isInstance also accepts subclasses, so a binding for a parent event class runs for
            // every matching event routed here.
            if(binding.eventClass.isInstance(evt)) binding.handler.handle(evt, customStack, is);
        }
    }

    /**
     * A non-human entity, or a null one, gives null, which fire then ignores.
     */
    private static ItemStack mainHand(Entity entity) {
        return entity instanceof HumanEntity ? ((HumanEntity) entity).getInventory().getItemInMainHand() : null;
    }

    @EventHandler
    void onShootBow(EntityShootBowEvent evt) {
        fire(evt, evt.getBow());
    }

    @EventHandler
    void onConsume(PlayerItemConsumeEvent evt) {
        fire(evt, evt.getItem());
    }

    @EventHandler
    void onFoodLevelChange(FoodLevelChangeEvent evt) {
        fire(evt, evt.getItem());
    }

    @EventHandler
    void onInteract(PlayerInteractEvent evt) {
        fire(evt, evt.getItem());
    }

    @EventHandler
    void onItemBreak(PlayerItemBreakEvent evt) {
        fire(evt, evt.getBrokenItem());
    }

    @EventHandler
    void onDrop(PlayerDropItemEvent evt) {
        fire(evt, evt.getItemDrop().getItemStack());
    }

    @EventHandler
    void onPickup(PlayerPickupItemEvent evt) {
        fire(evt, evt.getItem().getItemStack());
    }

    @EventHandler
    void onFish(PlayerFishEvent evt) {
        fire(evt, mainHand(evt.getPlayer()));
    }

    @EventHandler
    void onInteractEntity(PlayerInteractEntityEvent evt) {
        fire(evt, mainHand(evt.getPlayer()));
    }

    @EventHandler
    void onBlockBreak(BlockBreakEvent evt) {
        fire(evt, mainHand(evt.getPlayer()));
    }

    @EventHandler
    void onBucketEmpty(PlayerBucketEmptyEvent evt) {
        fire(evt, mainHand(evt.getPlayer()));
    }

    @EventHandler
    void onBucketFill(PlayerBucketFillEvent evt) {
        fire(evt, mainHand(evt.getPlayer()));
    }

    @EventHandler
    void onAttack(EntityDamageByEntityEvent evt) {
        // An arrow or any other non-human damager has no main hand, so such attacks reach no
        // binding.
        fire(evt, mainHand(evt.getDamager()));
    }

    @EventHandler
    void onProjectileLaunch(ProjectileLaunchEvent evt) {
        // getShooter can be a dispenser or null; neither is a HumanEntity, so only launches by
        // humans go on.
        fire(evt, mainHand(evt.getEntity().getShooter()));
    }

    @EventHandler
    void onProjectileThrow(ProjectileThrowEvent evt) {
        // This uses the stack carried by the event itself rather than the thrower's hand.
        fire(evt, evt.getItem());
    }

    /**
     * A death with a killer becomes a KillEvent about the killer's main-hand item.
     */
    @EventHandler
    void onDeath(EntityDeathEvent evt) {
        Player killer = evt.getEntity().getKiller();
        // The KillEvent is built here and passed straight to fire rather than called through
        // Bukkit, so only these bindings see it.
        if(killer != null) fire(new KillEvent(killer, evt.getEntity()), mainHand(killer));
    }
}
