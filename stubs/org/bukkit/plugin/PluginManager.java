// Stand-in for the Bukkit server API, not a Minecraft server: only what Yottabyte-AntiCraft and XSeries call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    /**
     * Each handler method with its listener, in priority order, LOWEST first.
     */
    private final List<Entry<Method, Listener>> handlers = new ArrayList<>();

    /**
     * Takes every method of the listener's class marked @EventHandler that has one event
     * parameter, private ones included.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new SimpleEntry<>(method, listener));
            }
        }
        handlers.sort(Comparator.comparing((Entry<Method, Listener> handler) -> handler.getKey().getAnnotation(EventHandler.class).priority()));
    }

    /**
     * Hands the event to each handler whose parameter type accepts it. A handler that throws is
     * logged, and the others still run.
     */
    public void callEvent(Event event) {
        for (Entry<Method, Listener> handler : handlers) {
            // ignoreCancelled is never checked here, unlike Bukkit, which skips such handlers once
            // the event is cancelled.
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getKey());
                    e.printStackTrace();
                }
            }
        }
    }
}
