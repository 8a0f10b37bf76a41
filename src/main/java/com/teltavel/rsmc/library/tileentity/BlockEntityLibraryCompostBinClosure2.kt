/*
 * Acts as a block entity factory: every call builds a new BlockEntityCompostBin at the given
 * position and block state.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.BlockEntityCompostBin
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

internal object BlockEntityLibraryCompostBinClosure2 : (BlockPos, BlockState) -> BlockEntityCompostBin {
    override fun invoke(pos: BlockPos, state: BlockState) = BlockEntityCompostBin(pos, state)
}
