/*
 * Returns a new one-element array of ItemLibrary.smelter, read when invoked, not when created.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.level.block.Block

// The smelter
internal object BlockEntityLibrarySmelterClosure3 : () -> Array<Block> {
    override fun invoke(): Array<Block> = arrayOf(ItemLibrary.smelter)
}
