/*
 * Builds the workbench as a utility block from the wood utility properties. Its block entity comes
 * from the BlockEntityWorkbench constructor and is ticked by Tickers.workbench, and the block is
 * then tagged with the axe harvest type.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockUtility
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.block.tileentity.BlockEntityWorkbench
import com.teltavel.rsmc.block.tileentity.Tickers

internal object ItemLibraryWorkbenchClosure2 : () -> BlockUtility<BlockEntityWorkbench> {
    override fun invoke(): BlockUtility<BlockEntityWorkbench> {
        return BlockUtility(ItemLibrary.woodUtilityProps, Tickers.workbench, ::BlockEntityWorkbench)
            .harvestTool(HarvestTool.Type.AXE)
    }
}
