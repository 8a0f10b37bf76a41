/*
 * Adds one 1f entry for each god's page, making every page equally likely; being a stateless
 * object, it keeps no per-table state.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BuiltinTreasureTrailsSharedClosure1x2 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        ItemLibrary.god.forEach {
            builder.weighted(
                it.page.drops(),
                1f
            )
        }
    }
}
