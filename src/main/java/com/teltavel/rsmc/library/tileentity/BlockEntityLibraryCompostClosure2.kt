/*
 * Holds no state and builds a compost block entity from a position and block state given to the
 * constructor.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.BlockEntityCompost
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

internal object BlockEntityLibraryCompostClosure2 : (BlockPos, BlockState) -> BlockEntityCompost {
    override fun invoke(pos: BlockPos, state: BlockState) = BlockEntityCompost(pos, state)
}
