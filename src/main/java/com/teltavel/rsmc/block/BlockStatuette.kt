/*
 * Places a statuette block tied to a MetalItemKit, whose only state is FACING, set at placement
 * from the context's m_8125_() passed through m_122424_(). Every state shares one fixed shape that
 * does not turn with FACING, and breaking always gives a single stack from stack().
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.kit.MetalItemKit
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
import net.minecraft.world.phys.shapes.VoxelShape

/** A small statuette of a kit's metal, turned to face the one who set it down. */
class BlockStatuette(val kit: MetalItemKit, properties: BlockBehaviour.Properties) : Block(properties) {
    init {
        m_49959_(f_49792_.any().setValue(FACING, Direction.NORTH))
    }

    override fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {
        builder.add(FACING)
    }

    override fun m_5573_(context: BlockPlaceContext): BlockState = m_49966_().setValue(FACING, context.m_8125_().m_122424_())

    override fun m_5940_(state: BlockState, level: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape = SHAPE

    override fun m_7381_(state: BlockState, builder: LootContext.Builder): List<ItemStack> = listOf(stack())

    private companion object {
        val FACING = BlockStateProperties.f_61374_
        // The arguments span 4 to 12 on both horizontal axes and 0 to 14 vertically, symmetric
        // about the centre, so one shape serves every FACING.
        val SHAPE: VoxelShape = m_49796_(4.0, 0.0, 4.0, 12.0, 14.0, 12.0)
    }
}
