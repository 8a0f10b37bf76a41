/*
 * Factory for the deadfall block, built from the shared trap properties.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockDeadfall

internal object ItemLibraryDeadfallTrapClosure2 : () -> BlockDeadfall {
    override fun invoke() = BlockDeadfall(ItemLibrary.trapProps)
}
