// Stand-in for Minecraft's net.minecraft.resources.RegistryOps (RSMC host stand-in).
package net.minecraft.resources;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapLike;
import net.minecraft.core.RegistryAccess;

import java.util.stream.Stream;

/** The ops of another format, with the registries that registry-aware codecs look names up in. */
public class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;
    private final RegistryAccess registryAccess;

    protected RegistryOps(DynamicOps<T> delegate, RegistryAccess registryAccess) {
        this.delegate = delegate;
        this.registryAccess = registryAccess;
    }

    public static <T> RegistryOps<T> m_206821_(DynamicOps<T> delegate, RegistryAccess registryAccess) {
        return new RegistryOps<>(delegate, registryAccess);
    }

    /**
     * Registries are reached only through this accessor here; Minecraft's RegistryOps also offers
     * registry(key), which returns an Optional registry.
     */
    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public T empty() {
        return delegate.empty();
    }

    public T createNumeric(Number value) {
        return delegate.createNumeric(value);
    }

    public T createBoolean(boolean value) {
        return delegate.createBoolean(value);
    }

    public T createString(String value) {
        return delegate.createString(value);
    }

    public T createList(Stream<T> values) {
        return delegate.createList(values);
    }

    public T createMap(Stream<Pair<T, T>> entries) {
        return delegate.createMap(entries);
    }

    public DataResult<Number> getNumberValue(T input) {
        return delegate.getNumberValue(input);
    }

    public DataResult<Boolean> getBooleanValue(T input) {
        return delegate.getBooleanValue(input);
    }

    public DataResult<String> getStringValue(T input) {
        return delegate.getStringValue(input);
    }

    public DataResult<Stream<T>> getStream(T input) {
        return delegate.getStream(input);
    }

    public DataResult<MapLike<T>> getMap(T input) {
        return delegate.getMap(input);
    }

    public <U> U convertTo(DynamicOps<U> outOps, T input) {
        return delegate.convertTo(outOps, input);
    }

    @Override
    public String toString() {
        return "RegistryOps[" + delegate + "]";
    }
}
