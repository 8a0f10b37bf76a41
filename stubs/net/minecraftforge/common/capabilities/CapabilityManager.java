// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityManager (RSMC host stand-in).
package net.minecraftforge.common.capabilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CapabilityManager {
    private static final Map<String, Capability<?>> PROVIDERS = new ConcurrentHashMap<>();

    /** The capability of the token's type; the same instance for every token of that type. */
    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> type) {
        return (Capability<T>) PROVIDERS.computeIfAbsent(type.getType(), Capability::new);
    }

    @SuppressWarnings("unchecked")
    static <T> void register(Class<T> type) {
        Capability<T> cap = (Capability<T>) PROVIDERS.computeIfAbsent(type.getName(), Capability::new);
        cap.type = type;
    }
}
