/*
 * Adds a coin entry, then one raw-fish entry for each fish kit with tier up to 6.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BuiltinPickpocketsFishermanClosure2 : (DropTables.Builder) -> Unit {
    override fun invoke(make: DropTables.Builder) {
        make.weighted(ItemLibrary.coin.drops(15, 60), weight = 50f)
        // Weight is 7 minus tier, so tier 2.0 gives 5 and tier 6.0 gives 1.
        ItemLibrary.fish.filter { it.tierValue <= 6.0 }.forEach { make.weighted(it.raw, weight = 7F - it.tierValue.toFloat()) }
    }
}
