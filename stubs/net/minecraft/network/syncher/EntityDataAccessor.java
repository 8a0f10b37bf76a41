// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataAccessor (RSMC host stand-in).
package net.minecraft.network.syncher;

/**
 * Identity equality here; Minecraft compares accessors by id.
 */
public class EntityDataAccessor<T> {
    private final int id;
    private final EntityDataSerializer<T> serializer;

    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    public int getId() { return id; }

    public EntityDataSerializer<T> getSerializer() { return serializer; }
}
