// Stand-in for Minecraft's net.minecraft.core.RegistryAccess (RSMC host stand-in).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.Optional;

/**
 * The registries of a world. This host keeps one set: the registries of {@link Registry#REGISTRY};
 * a data-driven registry (biomes, dimension types, ...) is made there on first use.
 */
public class RegistryAccess {
    /** The shared access of this host (the server's by default). */
    public static final RegistryAccess BUILTIN = new RegistryAccess();

    @SuppressWarnings("unchecked")
    public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
        return Optional.ofNullable((Registry<E>) Registry.REGISTRY.get(key.location()));
    }

    @SuppressWarnings("unchecked")
    public synchronized <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        Optional<Registry<E>> existing = registry(key);
        if (existing.isPresent()) return existing.get();
        Registry<E> created = new Registry<>((ResourceKey<? extends Registry<E>>) key);
        Registry.REGISTRY.register(key.location(), created);
        return created;
    }

    public <E> Registry<E> ownedRegistryOrThrow(ResourceKey<? extends Registry<? extends E>> key) { return registryOrThrow(key); }
}
