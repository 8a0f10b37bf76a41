// Stand-in for Forge's net.minecraftforge.eventbus.api.Event (RSMC host stand-in).
package net.minecraftforge.eventbus.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Event {
    /**
     * Forge's Event also has getResult, setResult and hasResult; this stub declares Result but
     * keeps no result.
     */
    public enum Result { DENY, DEFAULT, ALLOW }

    private static final Map<Class<?>, Boolean> CANCELABLE = new ConcurrentHashMap<>();
    private boolean canceled;

    public Event() {
    }

    /** Cancelable when the class or one of its superclasses carries @Cancelable. */
    public boolean isCancelable() {
        return CANCELABLE.computeIfAbsent(getClass(), c -> {
            for (Class<?> k = c; k != null; k = k.getSuperclass()) {
                if (k.isAnnotationPresent(Cancelable.class)) return true;
            }
            return false;
        });
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getName());
        }
        canceled = cancel;
    }
}
