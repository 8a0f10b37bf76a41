/*
 * Adds one 1f entry per god blessing in ItemLibrary.god, so all blessings are equally likely, then
 * adds notepaper through the trails helper with 250 and 500 as its bounds.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal class BuiltinTreasureTrailsSharedClosure1x1(
    private val trails: BuiltinTreasureTrails,
) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        ItemLibrary.god.forEach {
            builder.weighted(
                it.blessing.drops(),
                1f
            )
        }

        trails.notepaper(builder, 250, 500)
    }
}
