package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.item.ItemLibrary

// The Zamorak bodyguards' share of the god's armour
internal object ZamorakSetupClosure1x2x1 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        ItemLibrary.god.zamorak.godWars?.armorItems?.forEach { builder.weighted(it, 1f) }
    }
}
