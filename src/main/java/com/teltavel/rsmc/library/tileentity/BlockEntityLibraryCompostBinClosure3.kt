/*
 * Gathers the bin block of each ItemLibrary.wood entry into a new array, keeping list order.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.level.block.Block

// The compost bin of every wood
internal object BlockEntityLibraryCompostBinClosure3 : () -> Array<Block> {
    override fun invoke(): Array<Block> = ItemLibrary.wood.map { it.bin }.toTypedArray()
}
