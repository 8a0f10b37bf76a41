/*
 * Hands every berry, unfiltered, to the shared tiered helper when a drop-table builder is
 * configured.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.BerryItemKit

internal class BuiltinDropTablesSetupClosure1x8(private val tables: BuiltinDropTables) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        // Both selectors are passed as function references, not as precomputed values.
        tables.tiered(builder, ItemLibrary.berry, BerryItemKit::tierValue, BerryItemKit::seed)
    }
}
