/*
 * Feeds a tier-filtered gem list into the shared tiered helper when a drop-table builder is
 * configured.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit

internal class BuiltinDropTablesSetupClosure1x4(private val tables: BuiltinDropTables) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        // Only gems of tier 3 and above
        val gems = ItemLibrary.gem.filter { it.tierValue >= 3.0 }
        // The check is inclusive: a gem with tierValue 3.0 is kept, while 2.9 is not.
        tables.tiered(builder, gems, BuiltinDropTablesSetupClosure1x4x2, GemItemKit::uncut)
    }
}
