/*
 * Hangs a banner on a horizontal face. Placement stores the clicked face as FACING, survival
 * checks the block behind it, and the shape is looked up from a map keyed by FACING. Clicking the
 * top or bottom of a block yields no state.
 */
package com.teltavel.rsmc.block

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.VoxelShape

/** A banner hung on the side of a block, facing away from it. */
class WallBannerBlock(properties: BlockBehaviour.Properties) : AbstractBannerBlock(properties) {
    init {
        m_49959_(f_49792_.any().setValue(FACING, Direction.NORTH))
    }

    override fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {
        builder.add(FACING)
    }

    /** Only on a horizontal face; null (the standing banner is placed instead) otherwise. */
    override fun m_5573_(context: BlockPlaceContext): BlockState? {
        val face = context.clickedFace
        if (!face.axis.isHorizontal) return null
        return m_49966_().setValue(FACING, face)
    }

    override fun m_7898_(state: BlockState, level: LevelReader, pos: BlockPos) =
        level.getBlockState(pos.relative(state.getValue(FACING).opposite)).material.isSolid

    override fun m_5940_(state: BlockState, level: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape =
        SHAPES.getValue(state.getValue(FACING))

    companion object {
        private val FACING = BlockStateProperties.f_61374_
        private val SHAPES = mapOf(
            Direction.NORTH to m_49796_(0.0, 0.0, 14.0, 16.0, 12.5, 16.0),
            Direction.SOUTH to m_49796_(0.0, 0.0, 0.0, 16.0, 12.5, 2.0),
            Direction.WEST to m_49796_(14.0, 0.0, 0.0, 16.0, 12.5, 16.0),
            Direction.EAST to m_49796_(0.0, 0.0, 0.0, 2.0, 12.5, 16.0)
        )
    }
}
