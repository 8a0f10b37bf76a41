/*
 * Fills a drop-table builder with coins or a nested table of bronze, iron or steel tool-set items.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BuiltinPickpocketsToolSmithClosure2 : (DropTables.Builder) -> Unit {
    override fun invoke(build: DropTables.Builder) {
        with(build) {
            // Weights 50, 25, 5 and 1 sum to 81, so steel tools carry 1 of 81 against 25 for
            // bronze.
            ItemLibrary.coin.drops(10, 45).weighted(50f)
            dropTable(ItemLibrary.metal.bronze.toolSet.items).weighted(25f)
            dropTable(ItemLibrary.metal.iron.toolSet.items).weighted(5f)
            dropTable(ItemLibrary.metal.steel.toolSet.items).weighted(1f)
        }
    }
}
