// Stand-in for Minecraft's net.minecraft.world.level.entity.EntityTypeTest (RSMC host stand-in).
package net.minecraft.world.level.entity;

/** A type filter: casts a base-typed object to T when it is one, else gives null. */
public interface EntityTypeTest<B, T extends B> {
    T tryCast(B object);

    Class<? extends B> getBaseClass();

    static <B, T extends B> EntityTypeTest<B, T> forClass(Class<T> cls) {
        return new EntityTypeTest<>() {
            @Override public T tryCast(B o) { return cls.isInstance(o) ? cls.cast(o) : null; }
            @Override public Class<? extends B> getBaseClass() { return cls; }
        };
    }

    static <B, T extends B> EntityTypeTest<B, T> m_156916_(Class<T> cls) { return forClass(cls); }
}
