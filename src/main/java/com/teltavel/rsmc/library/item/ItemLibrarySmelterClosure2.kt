/*
 * Builds the smelter from the iron utility properties, then tags it with the pickaxe harvest tool
 * type and the value 2.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockSmelter
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool

internal object ItemLibrarySmelterClosure2 : () -> BlockSmelter {
    override fun invoke() = BlockSmelter(ItemLibrary.ironUtilityProps)
        .harvestTool(HarvestTool.Type.PICKAXE, 2)
}
