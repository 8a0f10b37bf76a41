/*
 * Every call creates a new TrapBlockEntity for the given position and block state it is handed.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.TrapBlockEntity
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

internal object BlockEntityLibraryTrapClosure2 : (BlockPos, BlockState) -> TrapBlockEntity {
    override fun invoke(pos: BlockPos, state: BlockState) = TrapBlockEntity(pos, state)
}
