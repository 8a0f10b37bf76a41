/*
 * Builds the fletcher table from coins, headless arrows and a nested arrowhead table that is
 * weighted 10 as a single entry.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BuiltinPickpocketsFletcherClosure2 : (DropTables.Builder) -> Unit {
    override fun invoke(make: DropTables.Builder) {
        make.weighted(ItemLibrary.coin.drops(40, 80), weight = 50f)
        make.weighted(dropTable {
            ItemLibrary.metal.filter { it.tierValue < 6.0 }.forEach { kit ->
                val weight = 21 - (kit.tierValue * 4)
                weighted(kit.arrowhead.drops(3, 7), weight.toFloat())
            }
        }, weight = 10f)
        make.weighted(ItemLibrary.headlessArrow.drops(15, 20), weight = 20f)
    }
}
