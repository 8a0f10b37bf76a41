package com.teltavel.rsmc.library.item.colors.delegated

import net.minecraft.core.BlockPos
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.block.state.BlockState

/** Gives the tint of each layer of a block's model; level and pos are null for the block's item. */
interface BlockColorDelegate {
    fun getColor(state: BlockState, level: BlockGetter?, pos: BlockPos?, layer: Int): Int
}
