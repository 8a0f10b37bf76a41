/*
 * Holds no state and builds a fire block entity from the position and block state passed to its
 * constructor.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.BlockEntityFire
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

internal object BlockEntityLibraryFireClosure2 : (BlockPos, BlockState) -> BlockEntityFire {
    override fun invoke(pos: BlockPos, state: BlockState) = BlockEntityFire(pos, state)
}
