package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockReturnPortal

// The essence mine remembers no portal of its own: players come back where they entered, else at spawn
internal object ItemLibraryRuneEssenceReturnPortalClosure2 : () -> BlockReturnPortal {
    override fun invoke() = BlockReturnPortal(ItemLibrary.portalProps) { _, _ -> null }
}
