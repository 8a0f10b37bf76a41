/*
 * Serves one fixed colour array to both item and block tinting; both entry points ignore
 * everything except the layer index.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.block.state.BlockState

/** Fixed colours by layer; layers past the last one are left white. */
class LayerColors(private val colors: IntArray) : ItemColorDelegate, BlockColorDelegate {
    /**
     * getOrElse turns any out-of-range index into white. With two colours, layer 1 gives
     * colors[1], while layer 2 or -1 gives 0xFFFFFF.
     */
    fun layer(layer: Int) = colors.getOrElse(layer) { 0xFFFFFF }
    override fun getColor(stack: ItemStack, layer: Int) = layer(layer)
    override fun getColor(state: BlockState, level: BlockGetter?, pos: BlockPos?, layer: Int) = layer(layer)
}
