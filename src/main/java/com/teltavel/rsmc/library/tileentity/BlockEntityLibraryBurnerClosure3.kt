/*
 * Collects the burner block of each ItemLibrary.metal entry into a new array, keeping list order.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.level.block.Block

// The burner of every metal
internal object BlockEntityLibraryBurnerClosure3 : () -> Array<Block> {
    override fun invoke(): Array<Block> = ItemLibrary.metal.map { it.burner }.toTypedArray()
}
