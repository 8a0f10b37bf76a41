// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal (RSMC host stand-in).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

/** Now and then walks to a random spot up to 10 blocks away that stands on a solid, dry block. */
public class WaterAvoidingRandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return mob.getTarget() == null && mob.getRandom().nextInt(120) == 0;
    }

    @Override
    public boolean m_8045_() { return !mob.getNavigation().isDone() && mob.getTarget() == null; }

    @Override
    public void m_8056_() {
        BlockPos pos = mob.blockPosition().offset(mob.getRandom().nextInt(21) - 10, 0, mob.getRandom().nextInt(21) - 10);
        var below = mob.getLevel().getBlockState(pos.below());
        if (below.isAir() || below.getMaterial().isLiquid()) return;
        mob.getNavigation().moveTo(pos.getX() + 0.5, mob.getY(), pos.getZ() + 0.5, speedModifier);
    }

    @Override
    public void m_8041_() { mob.getNavigation().stop(); }
}
