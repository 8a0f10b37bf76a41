/*
 * Copies ItemFactories.farmingBlocks into a new array, holding whatever that collection contains
 * when invoked.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.library.item.ItemFactories
import net.minecraft.world.level.block.Block

// Every farming patch made by ItemFactories.farming
internal object BlockEntityLibraryFarmingClosure3 : () -> Array<Block> {
    override fun invoke(): Array<Block> = ItemFactories.farmingBlocks.toTypedArray()
}
