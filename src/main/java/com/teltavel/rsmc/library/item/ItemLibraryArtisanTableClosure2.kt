/*
 * Creates the artisan table block from the wood utility properties. It pairs the block with the
 * artisanTable ticker and a BlockEntityArtisanTable constructor reference, then sets its harvest
 * tool to the axe with no level argument.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockUtility
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.block.tileentity.BlockEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.Tickers

internal object ItemLibraryArtisanTableClosure2 : () -> BlockUtility<BlockEntityArtisanTable> {
    override fun invoke(): BlockUtility<BlockEntityArtisanTable> {
        return BlockUtility(ItemLibrary.woodUtilityProps, Tickers.artisanTable, ::BlockEntityArtisanTable)
            .harvestTool(HarvestTool.Type.AXE)
    }
}
