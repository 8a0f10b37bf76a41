// Stand-in for Forge's event bus implementation net.minecraftforge.eventbus.EventBus (RSMC host stand-in).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object owner, Class<?> eventType, Type generic, EventPriority priority,
                            boolean receiveCanceled, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Object, Boolean> registered = Collections.synchronizedMap(new IdentityHashMap<>());

    @Override
    public void register(Object target) {
        if (registered.putIfAbsent(target, Boolean.TRUE) != null) return;
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            // Every declared method of each class up to Object is scanned and made accessible, so
            // private and other non-public @SubscribeEvent methods get registered too; Forge's bus
            // registers only public methods.
            for (Method m : c.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class) || m.isBridge() || m.isSynthetic()) continue;
                if (Modifier.isStatic(m.getModifiers()) != statics) continue;
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                    throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but requires " + params.length
                            + " arguments; event handler methods must take exactly one argument that is a subclass of Event");
                }
                if (!seen.add(m.getName() + ":" + params[0].getName())) continue; // overridden in a subclass
                m.setAccessible(true);
                SubscribeEvent ann = m.getAnnotation(SubscribeEvent.class);
                Type generic = null;
                if (GenericEvent.class.isAssignableFrom(params[0]) && m.getGenericParameterTypes()[0] instanceof ParameterizedType pt) {
                    Type arg = pt.getActualTypeArguments()[0];
                    if (arg instanceof ParameterizedType inner) arg = inner.getRawType();
                    if (arg instanceof Class<?>) generic = arg;
                }
                Object receiver = statics ? null : target;
                add(new Listener(target, params[0], generic, ann.priority(), ann.receiveCanceled(), e -> invoke(m, receiver, e)));
            }
        }
    }

    @Override
    public void unregister(Object target) {
        registered.remove(target);
        listeners.removeIf(l -> l.owner == target);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> listener) {
        add(new Listener(listener, eventType, null, priority, receiveCanceled, e -> listener.accept((T) e)));
    }

    private synchronized void add(Listener l) {
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority.ordinal() <= l.priority.ordinal()) i++;
        listeners.add(i, l);
    }

    @Override
    public boolean post(Event event) {
        Type eventGeneric = event instanceof GenericEvent<?> g ? g.getGenericType() : null;
        for (Listener l : listeners) {
            if (!l.eventType.isInstance(event)) continue;
            if (l.generic != null && l.generic != eventGeneric) continue;
            if (event.isCanceled() && !l.receiveCanceled) continue;
            l.call.accept(event);
        }
        return event.isCancelable() && event.isCanceled();
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            // The listener's own exception is rethrown unwrapped and unchecked; Forge's bus first
            // passes it to the bus's exception handler, which this stub has none of.
            EventBus.<RuntimeException>sneaky(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <X extends Throwable> void sneaky(Throwable t) throws X {
        throw (X) t;
    }

    /** The registered listeners' count, for a host that wants to know whether anything listens. */
    public int listenerCount() {
        return listeners.size();
    }
}
