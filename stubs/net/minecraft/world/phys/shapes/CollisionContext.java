// Stand-in for Minecraft's net.minecraft.world.phys.shapes.CollisionContext (RSMC host stand-in).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

/** Who asks for a block's shape: an entity, or nobody (empty). */
public interface CollisionContext {
    Entity getEntity();

    static CollisionContext empty() { return () -> null; }

    static CollisionContext of(Entity entity) { return () -> entity; }
}
