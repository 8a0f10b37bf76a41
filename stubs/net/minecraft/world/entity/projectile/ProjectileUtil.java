// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ProjectileUtil (RSMC host stand-in).
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    /** What the entity hits moving by its motion this tick: the first block, or an entity (by the filter) before it. */
    public static HitResult getHitResult(Entity projectile, Predicate<Entity> filter) {
        Level level = projectile.getLevel();
        Vec3 from = projectile.position();
        Vec3 motion = projectile.getDeltaMovement();
        Vec3 to = from.add(motion);
        HitResult hit = level.clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        if (hit.getType() != HitResult.Type.MISS) to = hit.getLocation();
        AABB area = projectile.getBoundingBox().expandTowards(motion.x, motion.y, motion.z).inflate(1.0);
        EntityHitResult entityHit = getEntityHitResult(level, projectile, from, to, area, filter);
        return entityHit != null ? entityHit : hit;
    }

    /** The nearest entity in the area (by the filter) whose box, grown by 0.3, the line from..to crosses. */
    public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        EntityHitResult result = null;
        for (Entity entity : level.getEntities(projectile, area, filter)) {
            AABB box = entity.getBoundingBox().inflate(0.3);
            Optional<Vec3> at = box.contains(from) ? Optional.of(from) : box.clip(from, to);
            if (at.isEmpty()) continue;
            double dist = from.distanceToSqr(at.get());
            if (dist < best) {
                best = dist;
                result = new EntityHitResult(entity, at.get());
            }
        }
        return result;
    }
}
