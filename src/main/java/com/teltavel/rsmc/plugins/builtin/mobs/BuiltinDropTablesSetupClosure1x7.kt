/*
 * Callable setup step that passes a drop-table builder to the shared tiered helper for herbs,
 * paired with seeds.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.HerbItemKit

internal class BuiltinDropTablesSetupClosure1x7(private val tables: BuiltinDropTables) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        // Uses the same herb list and tierValue as the harvest step, but passes seed as the second
        // getter.
        tables.tiered(builder, ItemLibrary.herb, HerbItemKit::tierValue, HerbItemKit::seed)
    }
}
