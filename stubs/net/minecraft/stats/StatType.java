// Stand-in for Minecraft's net.minecraft.stats.StatType (RSMC host stand-in).
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.core.Registry;

/** A kind of statistic over a registry (items used, blocks mined...): one Stat per registry value. */
public class StatType<T> {
    private final Registry<T> registry;
    private final String name;
    private final Map<T, Stat<T>> map = new IdentityHashMap<>();

    public StatType(Registry<T> registry, String name) {
        this.registry = registry;
        this.name = name;
    }

    public boolean contains(T value) { return map.containsKey(value); }
    public Stat<T> get(T value) { return map.computeIfAbsent(value, v -> new Stat<>(this, v)); }
    public Stat<T> m_12902_(T value) { return get(value); }
    public Registry<T> getRegistry() { return registry; }
    public String getName() { return name; }
}
