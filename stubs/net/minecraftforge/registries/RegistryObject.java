// Stand-in for Forge's net.minecraftforge.registries.RegistryObject (RSMC host stand-in).
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

/** A named reference to a registry entry; resolves once the entry has been registered. */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final IForgeRegistry<?> registry;
    private T value;

    private RegistryObject(ResourceLocation name, IForgeRegistry<?> registry) {
        this.name = name;
        this.registry = registry;
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) {
        return new RegistryObject<>(name, registry);
    }

    @SuppressWarnings("unchecked")
    private T resolve() {
        if (value == null && registry.containsKey(name)) value = (T) registry.getValue(name);
        return value;
    }

    /** The entry; throws when it has not been registered yet. */
    @Override
    public T get() {
        T v = resolve();
        Objects.requireNonNull(v, () -> "Registry Object not present: " + name);
        return v;
    }

    public ResourceLocation getId() {
        return name;
    }

    public boolean isPresent() {
        return resolve() != null;
    }

    public Optional<T> getOptional() {
        return Optional.ofNullable(resolve());
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
