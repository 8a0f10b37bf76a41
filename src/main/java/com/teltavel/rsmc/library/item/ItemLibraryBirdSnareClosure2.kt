/*
 * Creates a new BlockBirdSnare from ItemLibrary.trapProps on each invoke call.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockBirdSnare

internal object ItemLibraryBirdSnareClosure2 : () -> BlockBirdSnare {
    override fun invoke(): BlockBirdSnare {
        return BlockBirdSnare(ItemLibrary.trapProps)
    }
}
