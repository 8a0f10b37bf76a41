/*
 * Builds a BlockAnvil from the iron utility properties after m_60955_(), sets harvestTool(PICKAXE,
 * 2) and applies ItemLibraryAnvilClosure2x1 as its render type.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockAnvil
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.library.renderType

internal object ItemLibraryAnvilClosure2 : () -> BlockAnvil {
    override fun invoke(): BlockAnvil {
        return BlockAnvil(ItemLibrary.ironUtilityProps.m_60955_())
            .harvestTool(HarvestTool.Type.PICKAXE, 2)
            .renderType(ItemLibraryAnvilClosure2x1)
    }
}
