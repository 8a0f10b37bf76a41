// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal (RSMC host stand-in).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** Targets the nearest living entity of a class within the mob's follow range (seen, when mustSee). */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob mob;
    protected final Class<T> targetType;
    protected final boolean mustSee;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        this.mustSee = mustSee;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    private double followRange() { return mob.getAttributeValue(Attributes.FOLLOW_RANGE); }

    private boolean isValid(LivingEntity entity) {
        if (entity == mob || !entity.isAlive()) return false;
        if (entity instanceof Player p && (p.isCreative() || p.isSpectator())) return false;
        if (mob.distanceToSqr(entity) > followRange() * followRange()) return false;
        // Range and sight are the only checks in this stub, unlike Minecraft's targeting
        // conditions, which also shrink the range for invisible or sneaking targets.
        return !mustSee || mob.getSensing().hasLineOfSight(entity);
    }

    @Override
    public boolean m_8036_() {
        if (mob.getRandom().nextInt(10) != 0) return false;
        double range = followRange();
        AABB area = mob.getBoundingBox().inflate(range, 4.0, range);
        target = null;
        double best = Double.MAX_VALUE;
        for (T entity : mob.getLevel().getEntitiesOfClass(targetType, area, this::isValid)) {
            double dist = mob.distanceToSqr(entity);
            if (dist < best) { best = dist; target = entity; }
        }
        return target != null;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity current = mob.getTarget();
        return current != null && isValid(current);
    }

    @Override
    public void m_8056_() { mob.setTarget(target); }

    @Override
    public void m_8041_() { mob.setTarget(null); target = null; }
}
