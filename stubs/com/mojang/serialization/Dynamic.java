// Stand-in for DataFixerUpper's com.mojang.serialization.Dynamic (RSMC host stand-in).
package com.mojang.serialization;

import java.util.Objects;

/** A serialized value together with the ops that read it. */
public class Dynamic<T> {
    private final DynamicOps<T> ops;
    private final T value;

    public Dynamic(DynamicOps<T> ops, T value) {
        this.ops = ops;
        this.value = value == null ? ops.empty() : value;
    }

    public DynamicOps<T> getOps() {
        return ops;
    }

    public T getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public <U> Dynamic<U> convert(DynamicOps<U> outOps) {
        if (Objects.equals(ops, outOps)) return (Dynamic<U>) this;
        return new Dynamic<>(outOps, ops.convertTo(outOps, value));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Dynamic<?> d && Objects.equals(ops, d.ops) && Objects.equals(value, d.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ops, value);
    }

    @Override
    public String toString() {
        return ops + " " + value;
    }
}
