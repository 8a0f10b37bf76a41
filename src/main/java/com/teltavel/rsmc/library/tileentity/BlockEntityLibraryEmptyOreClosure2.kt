/*
 * Holds no state and builds an empty-ore block entity from a position and block state given to the
 * constructor.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.BlockEntityEmptyOre
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

internal object BlockEntityLibraryEmptyOreClosure2 : (BlockPos, BlockState) -> BlockEntityEmptyOre {
    override fun invoke(pos: BlockPos, state: BlockState) = BlockEntityEmptyOre(pos, state)
}
