/*
 * Builds a utility block from the shared iron utility properties, whose block entity comes from
 * the charming table constructor and is run by its ticker, then sets pickaxe as harvest tool,
 * passing 2.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockUtility
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.block.tileentity.BlockEntityCharmingTable
import com.teltavel.rsmc.block.tileentity.Tickers

// Blocks
internal object ItemLibraryCharmingTableClosure2: () -> BlockUtility<BlockEntityCharmingTable> {
    override fun invoke() = BlockUtility(ItemLibrary.ironUtilityProps, Tickers.charmingTable, ::BlockEntityCharmingTable)
        .harvestTool(HarvestTool.Type.PICKAXE, 2)
}
