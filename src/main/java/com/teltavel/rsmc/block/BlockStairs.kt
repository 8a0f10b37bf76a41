/*
 * Builds plank stairs from two state values: FACING, taken from the placement context's m_8125_(),
 * and TOP, taken from BlockSlab.isUpperHalf, so the upper/lower rule is the slab's. The shape
 * joins a full-width half, chosen by TOP, with a step in the other half, placed by FACING. Drops
 * are always a single stack from stack().
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.item.stack
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.Shapes
import net.minecraft.world.phys.shapes.VoxelShape

/** Plank stairs rising away from the placer, upright or (against a ceiling) upside down. */
class BlockStairs(properties: BlockBehaviour.Properties) : Block(properties) {
    init {
        m_49959_(f_49792_.any().setValue(FACING, Direction.NORTH).setValue(BlockSlab.TOP, false))
    }

    override fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {
        builder.add(FACING, BlockSlab.TOP)
    }

    override fun m_5573_(context: BlockPlaceContext): BlockState =
        m_49966_().setValue(FACING, context.m_8125_()).setValue(BlockSlab.TOP, BlockSlab.isUpperHalf(context))

    override fun m_5940_(state: BlockState, level: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape {
        val top = state.getValue(BlockSlab.TOP)
        // The step sits in the half the slab does not fill: TOP true puts the slab at 8..16 in
        // height and the step at 0..8, and TOP false does the reverse.
        val (y1, y2) = if (top) 0.0 to 8.0 else 8.0 to 16.0
        val step = when (state.getValue(FACING)) {
            Direction.SOUTH -> m_49796_(0.0, y1, 8.0, 16.0, y2, 16.0)
            Direction.WEST -> m_49796_(0.0, y1, 0.0, 8.0, y2, 16.0)
            Direction.EAST -> m_49796_(8.0, y1, 0.0, 16.0, y2, 16.0)
            else -> m_49796_(0.0, y1, 0.0, 16.0, y2, 8.0)
        }
        return Shapes.or(if (top) UPPER else LOWER, step)
    }

    override fun m_7381_(state: BlockState, builder: LootContext.Builder): List<ItemStack> = listOf(stack())

    private companion object {
        val FACING = BlockStateProperties.f_61374_
        val LOWER: VoxelShape = m_49796_(0.0, 0.0, 0.0, 16.0, 8.0, 16.0)
        val UPPER: VoxelShape = m_49796_(0.0, 8.0, 0.0, 16.0, 16.0, 16.0)
    }
}
