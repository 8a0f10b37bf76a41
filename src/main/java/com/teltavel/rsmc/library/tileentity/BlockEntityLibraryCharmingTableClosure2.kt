/*
 * Holds no state and builds a charming-table block entity for a position and block state, passing
 * both straight to its constructor.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.BlockEntityCharmingTable
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

internal object BlockEntityLibraryCharmingTableClosure2 : (BlockPos, BlockState) -> BlockEntityCharmingTable {
    override fun invoke(pos: BlockPos, state: BlockState) = BlockEntityCharmingTable(pos, state)
}
