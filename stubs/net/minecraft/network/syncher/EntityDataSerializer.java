// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializer (RSMC host stand-in).
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Lacks Minecraft's copy(T) method.
 */
public interface EntityDataSerializer<T> {
    void write(FriendlyByteBuf buf, T value);

    T read(FriendlyByteBuf buf);

    default EntityDataAccessor<T> createAccessor(int id) { return new EntityDataAccessor<>(id, this); }
}
