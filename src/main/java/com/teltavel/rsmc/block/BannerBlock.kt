/*
 * A banner block on a centred pole that stores its direction as ROTATION, an integer state from 0
 * to 15. The default state has rotation 0, and placement sets the value from the placing context.
 * It stays only on a block whose material is solid, and every state uses the same fixed shape.
 */
package com.teltavel.rsmc.block

import net.minecraft.core.BlockPos
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.IntegerProperty
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.VoxelShape

/** A banner on its pole, turned in one of sixteen directions. */
class BannerBlock(properties: BlockBehaviour.Properties) : AbstractBannerBlock(properties) {
    init {
        m_49959_(f_49792_.any().setValue(ROTATION, 0))
    }

    override fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {
        builder.add(ROTATION)
    }

    /**
     * The context's direction value is multiplied by 4 and masked with 15, which keeps ROTATION in
     * 0..15: 3 gives 12, and 5 would give 20 and 15 = 4.
     */
    override fun m_5573_(context: BlockPlaceContext): BlockState =
        m_49966_().setValue(ROTATION, (context.m_8125_().m_122424_().m_122416_() * 4) and 15)

    override fun m_7898_(state: BlockState, level: LevelReader, pos: BlockPos) =
        level.getBlockState(pos.below()).material.isSolid

    override fun m_5940_(state: BlockState, level: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape = SHAPE

    companion object {
        val ROTATION: IntegerProperty = IntegerProperty.create("rotation", 0, 15)
        private val SHAPE = m_49796_(4.0, 0.0, 4.0, 12.0, 16.0, 12.0)
    }
}
