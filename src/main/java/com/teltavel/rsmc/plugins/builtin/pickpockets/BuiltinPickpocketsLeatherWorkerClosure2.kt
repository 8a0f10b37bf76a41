/*
 * Adds coins and three leather armour sets, each set turned into its own nested drop table so that
 * it counts as one weighted entry.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BuiltinPickpocketsLeatherWorkerClosure2 : (DropTables.Builder) -> Unit {
    override fun invoke(make: DropTables.Builder) {
        make.weighted(ItemLibrary.coin.drops(20, 75), weight = 50f)
        // Set weights fall 25, 5 and 1 from common to polar to sand.
        make.weighted(ItemLibrary.leather.common.armorItems.dropTable(), weight = 25f)
        make.weighted(ItemLibrary.leather.polar.armorItems.dropTable(), weight = 5f)
        make.weighted(ItemLibrary.leather.sand.armorItems.dropTable(), weight = 1f)
    }
}
