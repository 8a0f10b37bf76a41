/*
 * Builds a new storage block from ItemFactories.solidStorageProps on each call, mined with a
 * pickaxe and tinted with one colour that is recorded in Tints.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.library.tint
import net.minecraft.world.level.block.Block

internal class ItemFactoriesSolidStorageBlockClosure(private val color: Int) : () -> Block {
    override fun invoke() = Block(ItemFactories.solidStorageProps)
        .harvestTool(HarvestTool.Type.PICKAXE)
        .tint(color)
}
