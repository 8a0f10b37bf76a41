/*
 * Builds a farming patch block. Each call constructs a new BlockFarming, records its tint and
 * render type in Tints, and appends it to ItemFactories.farmingBlocks, so calling it twice leaves
 * two entries.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockFarming
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import net.minecraft.client.renderer.RenderType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.FluidState

// A farming patch, remembered among the farming blocks
internal class ItemFactoriesFarmingClosure(
    private val properties: BlockBehaviour.Properties,
    private val fluidState: FluidState?,
    private val handler: BlockColorDelegate
) : () -> BlockFarming {
    override fun invoke() = BlockFarming(properties, fluidState)
        .tint(handler)
        .renderType { RenderType.m_110457_() }
        .also { ItemFactories.farmingBlocks += it }
}
