// Stand-in for Minecraft's net.minecraft.network.syncher.SynchedEntityData (RSMC host stand-in).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

/** An entity's data entries by id; one process is client and server, so nothing is sent. */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass()) {
            Integer n = NEXT_ID.get(c);
            if (n != null) { id = n; break; }
        }
        id = Math.max(id, NEXT_ID.getOrDefault(owner, 0));
        // No upper bound here; Minecraft rejects ids above 254.
        NEXT_ID.put(owner, id + 1);
        return serializer.createAccessor(id);
    }

    public <T> void define(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.getId())) throw new IllegalArgumentException("Duplicate id value for " + key.getId() + " in " + entity);
        values.put(key.getId(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.getId())) throw new IllegalArgumentException("Unknown data id " + key.getId() + " in " + entity);
        return (T) values.get(key.getId());
    }

    public <T> void set(EntityDataAccessor<T> key, T value) {
        get(key);
        // Never notifies the entity; Minecraft's set, on a changed value, marks it dirty and calls
        // onSyncedDataUpdated.
        values.put(key.getId(), value);
    }
}
