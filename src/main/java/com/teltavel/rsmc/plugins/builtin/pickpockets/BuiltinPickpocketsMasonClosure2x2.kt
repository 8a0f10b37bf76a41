/*
 * Adds each wood of tier 5 or lower to a drop-table builder as one to three planks.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BuiltinPickpocketsMasonClosure2x2 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        with(builder) {
            ItemLibrary.wood.filter { it.tierValue <= 5.0 }.forEach {
                // Weight falls as tier rises: tier 1 gets 5, tier 5 gets 1.
                it.planks.drops(1, 3).weighted(6f - it.tierValue.toFloat())
            }
        }
    }
}
