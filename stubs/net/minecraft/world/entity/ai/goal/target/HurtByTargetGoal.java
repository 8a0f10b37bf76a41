// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal (RSMC host stand-in).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Targets whatever last hurt the mob. */
public class HurtByTargetGoal extends Goal {
    protected final PathfinderMob mob;
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = mob.getLastHurtByMob();
        return attacker != null && attacker.isAlive() && mob.getLastHurtByMobTimestamp() != timestamp;
    }

    /**
     * Only a dead or missing target ends this goal in this stub, unlike Minecraft's target goals,
     * which also let go of a target beyond follow range or unseen for too long.
     */
    @Override
    public boolean m_8045_() {
        LivingEntity current = mob.getTarget();
        return current != null && current.isAlive();
    }

    @Override
    public void m_8056_() {
        mob.setTarget(mob.getLastHurtByMob());
        timestamp = mob.getLastHurtByMobTimestamp();
    }

    @Override
    public void m_8041_() { mob.setTarget(null); }
}
