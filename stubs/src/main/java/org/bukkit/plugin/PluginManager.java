// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private record Registration(Listener listener, Method method, boolean ignoreCancelled) {}

    private final List<Registration> registrations = new ArrayList<>();

    /**
     * Reads plugin.yml from a plug-in jar or class folder and creates the main class that it names.
     */
    public Plugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        String main;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8))) {
            main = reader.lines().filter(line -> line.startsWith("main:")).findFirst().orElseThrow().substring(5).trim();
        }
        return (Plugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
    }

    public void enablePlugin(Plugin plugin) {
        plugin.onEnable();
    }

    /**
     * Keeps each @EventHandler method of the listener that takes one event.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for(Method method : listener.getClass().getDeclaredMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if(handler == null || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
            method.setAccessible(true);
            registrations.add(new Registration(listener, method, handler.ignoreCancelled()));
        }
    }

    /**
     * Calls, in the order registered, each handler whose parameter type the event is an instance
     * of, skipping ignoreCancelled handlers once a Cancellable event is cancelled.
     */
    public void callEvent(Event event) {
        for(Registration registration : new ArrayList<>(registrations)) {
            if(!registration.method.getParameterTypes()[0].isInstance(event)) continue;
            if(registration.ignoreCancelled && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
            try {
                registration.method.invoke(registration.listener, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + registration.method, e);
            }
        }
    }
}
