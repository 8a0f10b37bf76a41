/*
 * Gives a plank slab one boolean state, TOP, chosen at placement from where the click landed and
 * used to pick between two fixed shapes. The placement rule lives in isUpperHalf in the companion,
 * and the stair block reuses both it and TOP, so changing either changes stairs too. Breaking
 * always yields a one-element list from stack(), whatever the loot context holds.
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
import net.minecraft.world.level.block.state.properties.BooleanProperty
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.VoxelShape

/** A half block of planks, in the lower or, placed against a ceiling or the upper half of a side, the upper half. */
class BlockSlab(properties: BlockBehaviour.Properties) : Block(properties) {
    init {
        // The default state has TOP false, so a slab set without placement context takes the LOWER
        // shape.
        m_49959_(f_49792_.any().setValue(TOP, false))
    }

    override fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {
        builder.add(TOP)
    }

    override fun m_5573_(context: BlockPlaceContext): BlockState = m_49966_().setValue(TOP, isUpperHalf(context))

    override fun m_5940_(state: BlockState, level: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape =
        if (state.getValue(TOP)) UPPER else LOWER

    override fun m_7381_(state: BlockState, builder: LootContext.Builder): List<ItemStack> = listOf(stack())

    companion object {
        val TOP: BooleanProperty = BooleanProperty.create("top")
        private val LOWER = m_49796_(0.0, 0.0, 0.0, 16.0, 8.0, 16.0)
        private val UPPER = m_49796_(0.0, 8.0, 0.0, 16.0, 16.0, 16.0)

        /** Against a ceiling, or high on a side. */
        internal fun isUpperHalf(context: BlockPlaceContext): Boolean {
            val face = context.clickedFace
            // Trace: clicking the underside of a block (face DOWN) gives true, clicking its top
            // (UP) gives false, and on a side face a hit 0.7 above the position's y gives true
            // while one at 0.3 gives false; exactly 0.5 counts as lower.
            return face == Direction.DOWN || face != Direction.UP && context.clickLocation.y - context.clickedPos.y > 0.5
        }
    }
}
