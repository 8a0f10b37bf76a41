// Stand-in for Minecraft's net.minecraft.tags.TagKey (RSMC host stand-in).
package net.minecraft.tags;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Objects;

/** The name of a tag of one registry; its members are kept by that Registry. */
public final class TagKey<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        // Each call builds a new key here. Minecraft interns tag keys, so equal keys are one
        // shared instance there; this stub does not, so compare keys with equals.
        return new TagKey<>(registry, location);
    }

    public static <T> Codec<TagKey<T>> codec(ResourceKey<? extends Registry<T>> registry) {
        return ResourceLocation.CODEC.xmap(rl -> create(registry, rl), TagKey::location);
    }

    public static <T> Codec<TagKey<T>> m_203877_(ResourceKey<? extends Registry<T>> registry) { return codec(registry); }

    public ResourceKey<? extends Registry<T>> registry() { return registry; }

    public ResourceLocation location() { return location; }

    public boolean isFor(ResourceKey<? extends Registry<?>> registry) { return this.registry == registry; }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof TagKey<?> t && registry == t.registry && location.equals(t.location);
    }

    @Override
    public int hashCode() { return Objects.hash(registry, location); }

    @Override
    public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
