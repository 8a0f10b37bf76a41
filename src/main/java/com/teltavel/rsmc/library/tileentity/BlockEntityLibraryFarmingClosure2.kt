/*
 * Holds no state and builds a farming block entity from a position and block state given to the
 * constructor.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

internal object BlockEntityLibraryFarmingClosure2 : (BlockPos, BlockState) -> BlockEntityFarming {
    override fun invoke(pos: BlockPos, state: BlockState) = BlockEntityFarming(pos, state)
}
