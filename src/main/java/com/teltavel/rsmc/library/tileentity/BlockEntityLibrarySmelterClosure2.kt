/*
 * Holds no state and builds a smelter block entity from a position and block state given to the
 * constructor.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.BlockEntitySmelter
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

internal object BlockEntityLibrarySmelterClosure2 : (BlockPos, BlockState) -> BlockEntitySmelter {
    override fun invoke(pos: BlockPos, state: BlockState) = BlockEntitySmelter(pos, state)
}
