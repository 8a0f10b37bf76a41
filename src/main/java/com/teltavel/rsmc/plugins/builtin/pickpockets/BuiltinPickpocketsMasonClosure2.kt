/*
 * Builds a pickpocket drop table with three weighted entries.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BuiltinPickpocketsMasonClosure2 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        // Coins from 25 to 85 carry a weight of 50 against 15 and 15 for the two sub-tables below,
        // so they take 50 of the 80 total weight, or 62.5%.
        builder.weighted(ItemLibrary.coin.drops(25, 85), 50f)
        builder.weighted(dropTable(BuiltinPickpocketsMasonClosure2x1), 15f)
        builder.weighted(dropTable(BuiltinPickpocketsMasonClosure2x2), 15f)
    }
}
