// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus (RSMC host stand-in).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** An object: its instance @SubscribeEvent methods; a Class: its static @SubscribeEvent methods. */
    void register(Object target);

    /**
     * Forge's also has addGenericListener and more addListener overloads; this stub has not.
     */
    void unregister(Object target);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> listener);

    /** Returns true when the event was cancelled. */
    boolean post(Event event);
}
