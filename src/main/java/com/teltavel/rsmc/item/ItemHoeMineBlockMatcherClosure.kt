package com.teltavel.rsmc.item

import net.minecraft.world.level.block.state.BlockState

// Spreads over the blocks of the same kind as the one mined
class ItemHoeMineBlockMatcherClosure(private val state: BlockState) : (BlockState) -> Boolean {
    override fun invoke(other: BlockState) = other.m_60734_() == state.m_60734_()
}
