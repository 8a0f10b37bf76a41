/*
 * A farming condition that accepts a position only when its block's fluid state is in the tag
 * `FluidTags.f_13131_`.
 */
package com.teltavel.rsmc.skill.farming.conditions.environment

import com.teltavel.rsmc.skill.farming.conditions.FarmingCondition
import com.teltavel.rsmc.util.translate
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.tags.FluidTags
import net.minecraft.world.level.Level

/** Water plants grow only in water. */
object UnderwaterEnvironment : FarmingCondition {
    override val description: Component get() = translate("guide.farming.environment.underwater")

    /**
     * Uses the block's fluid state, so the block itself can be anything that holds such a fluid.
     */
    override fun isValid(world: Level, pos: BlockPos): Boolean = world.getBlockState(pos).fluidState.`is`(FluidTags.f_13131_)
}
