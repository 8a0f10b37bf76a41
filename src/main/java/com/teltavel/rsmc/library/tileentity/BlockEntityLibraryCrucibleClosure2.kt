/*
 * Holds no state and builds a potion-crucible block entity for a position and block state, passing
 * both unchanged to its constructor.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.BlockEntityPotionCrucible
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

internal object BlockEntityLibraryCrucibleClosure2 : (BlockPos, BlockState) -> BlockEntityPotionCrucible {
    override fun invoke(pos: BlockPos, state: BlockState) = BlockEntityPotionCrucible(pos, state)
}
