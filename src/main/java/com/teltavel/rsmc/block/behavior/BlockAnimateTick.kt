package com.teltavel.rsmc.block.behavior

import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

/** What a block shows on the client every now and then (its animate tick). */
fun interface BlockAnimateTick {
    fun animateTick(state: BlockState, level: Level, pos: BlockPos, random: Random)
}
