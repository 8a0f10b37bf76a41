/*
 * A plant block that reports the default fluid state of Fluids.f_76193_ for every state. It stays
 * only on a block below whose material passes m_76333_, and it has one fixed shape. When it is
 * removed and the new state passes m_60795_, it places the default state of Blocks.f_49990_ at its
 * position.
 */
package com.teltavel.rsmc.block

import net.minecraft.core.BlockPos
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.level.material.Fluids
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.VoxelShape

/** Seaweed grown under water on a solid bed; the water stays when it is picked. */
class BlockPlantSeaweed(properties: BlockBehaviour.Properties) : Block(properties) {

    override fun m_5888_(state: BlockState): FluidState = Fluids.f_76193_.m_76145_()

    override fun m_7898_(state: BlockState, level: LevelReader, pos: BlockPos) =
        level.m_8055_(pos.m_7495_()).m_60767_().m_76333_()

    override fun m_6810_(oldState: BlockState, level: Level, pos: BlockPos, newState: BlockState, isMoving: Boolean) {
        super.m_6810_(oldState, level, pos, newState, isMoving)
        // This runs after super, so the placed block is the last change at the position. Flags 3
        // updates neighbours and sends the change to clients.
        if (newState.m_60795_()) level.m_7731_(pos, Blocks.f_49990_.m_49966_(), 3)
    }

    override fun m_5940_(state: BlockState, level: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape = SHAPE

    private companion object {
        val SHAPE: VoxelShape = m_49796_(2.0, 0.0, 2.0, 14.0, 14.0, 14.0)
    }
}
