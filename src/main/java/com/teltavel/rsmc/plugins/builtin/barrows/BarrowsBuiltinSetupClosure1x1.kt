/*
 * Adds one announced drop per barrows tool item to the given builder, every entry at weight 1f, so
 * each tool weighs the same against the others.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BarrowsBuiltinSetupClosure1x1 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        // An empty tools list leaves the builder unchanged.
        ItemLibrary.barrows.tools.items.forEach {
            builder.weighted(
                it.drops(
                    announce = true,
                ),
                weight = 1f
            )
        }
    }
}
