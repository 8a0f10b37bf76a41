/*
 * Fills a drop-table builder with coins, a nested table built by
 * BuiltinPickpocketsShepherdClosure2x1, or a ball of wool.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BuiltinPickpocketsShepherdClosure2 : (DropTables.Builder) -> Unit {
    override fun invoke(build: DropTables.Builder) {
        with(build) {
            // Weights sum to 80: coins carry 50 of it, and the nested table and the wool carry 15
            // each.
            ItemLibrary.coin.drops(10, 35).weighted(50f)
            dropTable(BuiltinPickpocketsShepherdClosure2x1).weighted(15f)
            ItemLibrary.ballOfWool.weighted(15f)
        }
    }
}
