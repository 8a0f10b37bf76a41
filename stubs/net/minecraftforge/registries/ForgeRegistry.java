// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry (RSMC host stand-in).
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A Forge view of a vanilla registry: the entries live in the wrapped net.minecraft.core.Registry. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Registry<V> registry;
    private final Class<?> type;

    public ForgeRegistry(Registry<V> registry, Class<?> type) {
        this.registry = registry;
        this.type = type;
    }

    /** The wrapped vanilla registry. */
    public Registry<V> getVanillaRegistry() {
        return registry;
    }

    /** The common supertype of the values (the generic type of this registry's RegistryEvents). */
    public Class<?> getRegistrySuperType() {
        return type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResourceKey<Registry<V>> getRegistryKey() {
        return (ResourceKey<Registry<V>>) registry.key();
    }

    @Override
    public ResourceLocation getRegistryName() {
        return registry.key().location();
    }

    @Override
    public void register(ResourceLocation key, V value) {
        registry.register(key, value);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return registry.containsKey(key);
    }

    @Override
    public boolean containsValue(V value) {
        return registry.getKey(value) != null;
    }

    @Override
    public boolean isEmpty() {
        return registry.size() == 0;
    }

    @Override
    public V getValue(ResourceLocation key) {
        return registry.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return registry.getKey(value);
    }

    @Override
    public Optional<ResourceKey<V>> getResourceKey(V value) {
        return registry.getResourceKey(value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return registry.keySet();
    }

    @Override
    public Collection<V> getValues() {
        // A fresh list copied from the wrapped registry on each call, so adding to it changes
        // nothing and later registrations don't show in it, unlike Forge, which returns an
        // unmodifiable view of its values.
        Collection<V> values = new ArrayList<>();
        registry.forEach(values::add);
        return values;
    }

    @Override
    public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        return registry.entrySet();
    }

    @Override
    public Codec<V> getCodec() {
        return registry.byNameCodec();
    }

    @Override
    public Iterator<V> iterator() {
        return registry.iterator();
    }

    @Override
    public String toString() {
        return "ForgeRegistry[" + getRegistryName() + "]";
    }
}
