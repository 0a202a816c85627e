/*
 * Enables the plug-in. It records itself as the shared instance, loads its texts, works out what
 * the server version supports, then builds the item registry and connects the registry and the
 * item listeners to Bukkit. The steps run in this order so that the statics other classes read are
 * set before any listener is created, for example Main.getInstance() for scheduling and
 * ItemRegistry.getInstance().
 */
package dev.lone.itemsadder;

import com.google.common.collect.Maps;

import ia.listener.ArrowListener;
import ia.listener.ConsumeListener;
import ia.listener.CustomEntities;
import ia.listener.EventUtil;
import ia.listener.FishingListener;
import ia.listener.ItemEventListener;
import ia.listener.ItemRegistry;
import ia.listener.ProjectileListener;
import ia.nms.NmsFeatures;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private static Main instance;
    /**
     * The plug-in's texts by key, from lang.properties.
     */
    public static Map<String, String> lang;

    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // This is set first because Scheduler.runLater hands this instance to Bukkit's scheduler.
        instance = this;

        Properties properties = new Properties();
        try(InputStream in = Main.class.getResourceAsStream("/lang.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        lang = Maps.fromProperties(properties);

        NmsFeatures.current = new NmsFeatures(Bukkit.getBukkitVersion());

        ItemRegistry registry = new ItemRegistry();
        // The bindings object is the Bukkit listener, so without this step no bound item handler
        // ever runs.
        EventUtil.registerListener(registry.eventBindings, this);
        new CustomEntities();

        new ArrowListener(this, registry);
        new ConsumeListener(this, registry);
        new FishingListener(this, registry);
        new ItemEventListener(this, registry);
        new ProjectileListener(this, registry);
    }
}
