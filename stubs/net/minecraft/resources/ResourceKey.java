// Stand-in for Minecraft's net.minecraft.resources.ResourceKey (RSMC host stand-in).
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The key of one entry of one registry: registry name + location; interned, so == works. */
public class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> intern(ResourceLocation registryName, ResourceLocation location) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(registryName + " / " + location, k -> new ResourceKey<>(registryName, location));
    }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return intern(registry.location, location);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
        return intern(Registry.ROOT_REGISTRY_NAME, location);
    }

    public static <T> Codec<ResourceKey<T>> codec(ResourceKey<? extends Registry<T>> registry) {
        return ResourceLocation.CODEC.xmap(rl -> create(registry, rl), ResourceKey::location);
    }

    /** The keys made so far for entries of that registry, by location (the host creates a level for each dimension key). */
    @SuppressWarnings("unchecked")
    public static <T> List<ResourceKey<T>> keysOf(ResourceKey<? extends Registry<T>> registry) {
        // Minecraft's ResourceKey has no such method; here the order comes from sorting locations
        // as text.
        List<ResourceKey<T>> out = new ArrayList<>();
        for (ResourceKey<?> k : VALUES.values()) if (k.isFor(registry)) out.add((ResourceKey<T>) k);
        out.sort(Comparator.comparing(k -> k.location.toString()));
        return out;
    }

    public ResourceLocation location() { return location; }

    public ResourceLocation m_135782_() { return location(); }

    public ResourceLocation registry() { return registryName; }

    public boolean isFor(ResourceKey<? extends Registry<?>> registry) { return registryName.equals(registry.location()); }

    @Override
    public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}
