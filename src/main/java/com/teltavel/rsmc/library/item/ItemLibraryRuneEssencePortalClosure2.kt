/*
 * Builds the rune essence portal block from the library's shared portal properties.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockRuneEssencePortal

internal object ItemLibraryRuneEssencePortalClosure2 : () -> BlockRuneEssencePortal {
    override fun invoke() = BlockRuneEssencePortal(ItemLibrary.portalProps)
}
