package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.block.state.BlockState

/** Plants: one colour per model layer (stem, leaves, fruit...); later layers take the last colour. */
class PlantColor(private val colors: IntArray) : BlockColorDelegate {
    constructor(first: Int, vararg rest: Int) : this(intArrayOf(first, *rest))

    override fun getColor(state: BlockState, level: BlockGetter?, pos: BlockPos?, layer: Int): Int =
        if (colors.isEmpty()) 0xFFFFFF else colors[layer.coerceIn(0, colors.size - 1)]
}
