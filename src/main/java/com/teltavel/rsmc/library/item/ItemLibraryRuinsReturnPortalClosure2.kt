package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockReturnPortal
import com.teltavel.rsmc.world.runecrafting.RuinsLocator

// Leads back to the ruins of the altar's rune
internal object ItemLibraryRuinsReturnPortalClosure2 : () -> BlockReturnPortal {
    override fun invoke() = BlockReturnPortal(ItemLibrary.portalProps, RuinsLocator::findRuinsForLevel)
}
