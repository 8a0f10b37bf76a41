/*
 * A grown crop block with one fixed shape that stays only on a block below whose material passes
 * m_76333_. When a different block replaces it, replaceCompost runs for the position before the
 * usual removal steps.
 */
package com.teltavel.rsmc.block

import net.minecraft.core.BlockPos
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.VoxelShape

/** A grown crop or herb, ready to be picked (broken); its compost goes with it. */
class BlockCrop(properties: BlockBehaviour.Properties) : Block(properties) {

    override fun m_7898_(state: BlockState, level: LevelReader, pos: BlockPos) =
        level.m_8055_(pos.m_7495_()).m_60767_().m_76333_()

    override fun m_6810_(oldState: BlockState, level: Level, pos: BlockPos, newState: BlockState, isMoving: Boolean) {
        // Changing to another state of this same block keeps the compost; only a different block
        // triggers replaceCompost, and it runs before super.
        if (!newState.`is`(this)) replaceCompost(level, pos)
        super.m_6810_(oldState, level, pos, newState, isMoving)
    }

    override fun m_5940_(state: BlockState, level: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape = SHAPE

    private companion object {
        val SHAPE: VoxelShape = m_49796_(2.0, 0.0, 2.0, 14.0, 12.0, 14.0)
    }
}
