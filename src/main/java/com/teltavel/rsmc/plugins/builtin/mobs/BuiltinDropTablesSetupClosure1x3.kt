package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.library.item.ItemLibrary

/**
 * Drops an obscure talisman one time in twenty, otherwise nothing.
 */
object BuiltinDropTablesSetupClosure1x3 : (DropTables.Builder) -> Unit {

    override fun invoke(builder: DropTables.Builder) {
        builder.weighted(ItemLibrary.obscureTalisman, 1f)
        builder.weighted(EMPTY_DROP, 19f)
    }
}
