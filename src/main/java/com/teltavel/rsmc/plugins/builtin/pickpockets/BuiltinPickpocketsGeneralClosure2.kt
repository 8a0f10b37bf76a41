/*
 * Gives a coin drop of 5 to 15 weighted 50 and three tools weighted 10 apiece, for a total weight
 * of 80.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BuiltinPickpocketsGeneralClosure2 : (DropTables.Builder) -> Unit {
    override fun invoke(make: DropTables.Builder) {
        make.weighted(ItemLibrary.coin.drops(5, 15), weight = 50f)
        make.weighted(ItemLibrary.chisel, weight = 10f)
        make.weighted(ItemLibrary.knife, weight = 10f)
        make.weighted(ItemLibrary.stoneHammer, weight = 10f)
    }
}
