/*
 * Checks whether a living entity is close to a block position whose block state passes a test.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.toVec3
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState

private const val MAX_SQ = 64.0

fun LivingEntity.isNear(pos: BlockPos, block: Block): Boolean {
    return isNear(pos) { it.m_60734_() == block }
}

fun LivingEntity.isNear(pos: BlockPos, predicate: (BlockState) -> Boolean): Boolean {
    val state = f_19853_.m_8055_(pos)
    // The state test runs first; the distance is then measured to the block's centre (pos plus 0.5
    // on each axis) and compared with MAX_SQ.
    return predicate(state) && m_20238_(pos.toVec3().m_82520_(0.5, 0.5, 0.5)) <= MAX_SQ
}
