/*
 * Colours each bonfire layer from a fixed table and ignores the state, level and position.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.block.state.BlockState

/** Bonfires: the logs underneath, the flames above. */
object FireColor : BlockColorDelegate {
    private const val LOGS = 0x6B5132
    private const val FLAMES = 0xFFA020

    /**
     * A layer above 1, or a negative one, gets white, which leaves its texture untinted.
     */
    override fun getColor(state: BlockState, level: BlockGetter?, pos: BlockPos?, layer: Int): Int = when (layer) {
        0 -> LOGS
        1 -> FLAMES
        else -> 0xFFFFFF
    }
}
