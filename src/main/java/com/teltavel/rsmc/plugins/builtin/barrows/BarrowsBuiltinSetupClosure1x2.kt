/*
 * Gives the builder two entries of equal weight 1f: an announced dragon helmet drop and the
 * "barrows.tools" table referenced by its key.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BarrowsBuiltinSetupClosure1x2 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        builder.weighted(
            ItemLibrary.metal.dragon.helmet.drops(
                announce = true,
            ),
            weight = 1f
        )

        // Points to the tools table by its string key rather than adding its items here.
        builder.weighted("barrows.tools", weight = 1f)
    }
}
