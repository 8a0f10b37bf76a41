// Stand-in for Forge's net.minecraftforge.common.util.NonNullSupplier (RSMC host stand-in).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
