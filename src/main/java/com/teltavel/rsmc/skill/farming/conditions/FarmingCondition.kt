package com.teltavel.rsmc.skill.farming.conditions

import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.level.Level

/** A condition a plant needs at its position to grow. */
interface FarmingCondition {
    val description: Component

    fun isValid(world: Level, pos: BlockPos): Boolean
}
