package ia.listener;

import dev.lone.itemsadder.Main;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the plug-in on a fresh stand-in server, as the server does: the main class that
 * plugin.yml names, enabled.
 */
abstract class ServerTest {
    ItemRegistry registry;
    final Player player = new Player();
    /**
     * The triggers that the abilities added by register ran for, in order.
     */
    final List<TriggerType> ran = new ArrayList<>();

    @BeforeEach
    void startFreshServer() throws Exception {
        Bukkit.reset();
        enablePlugin();
    }

    void enablePlugin() throws Exception {
        Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().loadPlugin(new File("target/classes")));
        registry = ItemRegistry.getInstance();
    }

    /**
     * A player that an NPC plug-in has marked.
     */
    static Player npc() {
        Player npc = new Player();
        npc.setMetadata("NPC", new FixedMetadataValue(Main.getInstance(), true));
        return npc;
    }

    static SimpleCustomItem item(String id, String name, Material material, int customModelData) {
        return new SimpleCustomItem(true, new ItemGroup(), id, name, material, customModelData, 0, false, false);
    }

    /**
     * Registers the item with an ability for each trigger that records it.
     */
    <T extends CustomItem> T register(T item, TriggerType... triggers) {
        registry.register(item);
        for(TriggerType trigger : triggers) item.behaviours.addAbility(trigger, ability((evt, customStack, is) -> ran.add(trigger)));
        return item;
    }

    static WeakAbility ability(ItemEventBinding.Handler body) {
        return new WeakAbility() {
            @Override
            public void run(Event evt, CustomStack customStack, ItemStack is) {
                body.handle(evt, customStack, is);
            }
        };
    }

    static <T extends Event> T fire(T evt) {
        Bukkit.getPluginManager().callEvent(evt);
        return evt;
    }
}
