// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation (RSMC host stand-in).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Walks the mob straight toward a point or an entity (no path finding around blocks). */
public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private Vec3 targetPos;
    private Entity targetEntity;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        targetEntity = null;
        targetPos = new Vec3(x, y, z);
        speedModifier = speed;
        // Every point is accepted in this stub, unlike Minecraft's navigation, which returns false
        // when it finds no path.
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        targetEntity = entity;
        targetPos = entity.position();
        speedModifier = speed;
        return true;
    }

    public void setSpeedModifier(double speed) { speedModifier = speed; }
    public Vec3 getTargetPos() { return targetPos; }
    public boolean isInProgress() { return targetPos != null; }
    public boolean isDone() { return targetPos == null; }
    public boolean m_26571_() { return isDone(); }
    public void stop() { targetPos = null; targetEntity = null; }

    /** One step toward the target at the mob's movement speed times the speed modifier. */
    public void tick() {
        if (targetEntity != null) {
            if (!targetEntity.isAlive()) { stop(); return; }
            targetPos = targetEntity.position();
        }
        if (targetPos == null) return;
        Vec3 from = mob.position();
        Vec3 delta = targetPos.subtract(from);
        double dist = delta.length();
        double step = mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier;
        if (dist <= Math.max(step, 0.5)) {
            mob.setPos(targetPos);
            stop();
            return;
        }
        Vec3 next = from.add(delta.scale(step / dist));
        mob.setPos(next);
        mob.setYRot((float) Math.toDegrees(Math.atan2(delta.z, delta.x)) - 90.0F);
    }
}
