package com.teltavel.rsmc.skill.farming.conditions.patches

import net.minecraft.core.BlockPos
import net.minecraft.tags.FluidTags
import net.minecraft.world.level.Level

/** Seaweed grows up through water: the block above the plant must be water. */
object SeaweedPatch : FarmingPatch("seaweed", 1, 0) {
    override fun isFree(world: Level, pos: BlockPos): Boolean = world.getBlockState(pos).fluidState.`is`(FluidTags.f_13131_)
}
