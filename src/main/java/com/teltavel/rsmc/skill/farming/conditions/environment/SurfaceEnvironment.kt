/*
 * A farming condition that accepts only positions whose block holds no fluid.
 */
package com.teltavel.rsmc.skill.farming.conditions.environment

import com.teltavel.rsmc.skill.farming.conditions.FarmingCondition
import com.teltavel.rsmc.util.translate
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.level.Level

/** Land plants grow out of the water. */
object SurfaceEnvironment : FarmingCondition {
    override val description: Component get() = translate("guide.farming.environment.surface")

    /**
     * Checks the fluid state, not the block, so a waterlogged block fails even when the block
     * itself is solid.
     */
    override fun isValid(world: Level, pos: BlockPos): Boolean = world.getBlockState(pos).fluidState.isEmpty
}
