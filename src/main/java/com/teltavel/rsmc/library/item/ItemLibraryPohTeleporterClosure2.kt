/*
 * Builds a BlockPOH from the library's shared server block properties.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockPOH

internal object ItemLibraryPohTeleporterClosure2 : () -> BlockPOH {
    override fun invoke() = BlockPOH(ItemLibrary.serverBlockProps)
}
