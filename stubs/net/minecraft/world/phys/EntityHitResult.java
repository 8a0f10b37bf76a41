// Stand-in for Minecraft's net.minecraft.world.phys.EntityHitResult (RSMC host stand-in).
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

/** A ray's (projectile's) hit on an entity. */
public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity, Vec3 location) {
        super(location);
        this.entity = entity;
    }

    public Entity getEntity() { return entity; }

    @Override
    public Type getType() { return Type.ENTITY; }
}
