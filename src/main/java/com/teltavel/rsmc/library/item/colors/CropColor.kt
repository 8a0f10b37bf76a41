package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.block.state.BlockState

/** Farming patches whose plant is drawn in its own colours: the stalks green, anything over them untinted. */
object CropColor : BlockColorDelegate {
    private const val STALK = 0x59AE30

    override fun getColor(state: BlockState, level: BlockGetter?, pos: BlockPos?, layer: Int): Int =
        if (layer == 0) STALK else 0xFFFFFF
}
