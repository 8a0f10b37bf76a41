/*
 * Factory object for the potion crucible, a generic utility block tied to its block entity and
 * ticker.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockUtility
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.block.tileentity.BlockEntityPotionCrucible
import com.teltavel.rsmc.block.tileentity.Tickers
import com.teltavel.rsmc.library.renderType
import net.minecraft.client.renderer.RenderType

// Utilities
internal object ItemLibraryCrucibleClosure2 : () -> BlockUtility<BlockEntityPotionCrucible> {
    /**
     * Takes ItemLibrary's iron utility properties through m_60955_() and pairs the crucible ticker
     * with the block entity constructor reference. It then sets a pickaxe harvest tool with value
     * 2 and a render type.
     */
    override fun invoke() = BlockUtility(ItemLibrary.ironUtilityProps.m_60955_(), Tickers.potionCrucible, ::BlockEntityPotionCrucible)
        .harvestTool(HarvestTool.Type.PICKAXE, 2)
        .renderType { RenderType.m_110457_() }
}
