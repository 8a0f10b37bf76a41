package com.teltavel.rsmc.item

import net.minecraft.world.level.block.state.BlockState

// Sneaking mines the one block only
internal object ItemHoeMineBlockMatcherClosure2 : (BlockState) -> Boolean {
    override fun invoke(state: BlockState) = false
}
