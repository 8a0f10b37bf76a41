/*
 * Returns a new one-element array holding ItemLibrary.charmingTable each time it is invoked.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.level.block.Block

// The charming table
internal object BlockEntityLibraryCharmingTableClosure3 : () -> Array<Block> {
    override fun invoke(): Array<Block> = arrayOf(ItemLibrary.charmingTable)
}
