/*
 * Fills a drop-table builder for the farmer: a coin entry plus five seed entries, each seed table
 * made by the shared pickpockets instance's seed helper for one item group.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

/**
 * Needs the pickpockets instance because every seed entry comes from its seed method.
 */
internal class BuiltinPickpocketsFarmerClosure2(private val pickpockets: BuiltinPickpockets) : (DropTables.Builder) -> Unit {
    override fun invoke(make: DropTables.Builder) {
        make.weighted(ItemLibrary.coin.drops(30, 80), weight = 50f)
        // Only the crop table passes the count 3 by position; outer weights across all six entries
        // sum to 80, with coins taking 50.
        make.weighted(pickpockets.seed(ItemLibrary.crop, 3, BuiltinPickpocketsFarmerClosure2x1, BuiltinPickpocketsFarmerClosure2x2), weight = 10f)
        // The remaining seed tables keep the default for the numeric argument
        make.weighted(pickpockets.seed(ItemLibrary.herb, filter = BuiltinPickpocketsFarmerClosure2x3, weight = BuiltinPickpocketsFarmerClosure2x4), weight = 8f)
        make.weighted(pickpockets.seed(ItemLibrary.berry, filter = BuiltinPickpocketsFarmerClosure2x5, weight = BuiltinPickpocketsFarmerClosure2x6), weight = 6f)
        make.weighted(pickpockets.seed(ItemLibrary.fruit, filter = BuiltinPickpocketsFarmerClosure2x7, weight = BuiltinPickpocketsFarmerClosure2x8), weight = 4f)
        make.weighted(pickpockets.seed(ItemLibrary.wood, filter = BuiltinPickpocketsFarmerClosure2x9, weight = BuiltinPickpocketsFarmerClosure2x10), weight = 2f)
    }
}
