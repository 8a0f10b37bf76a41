/*
 * Builds a pickpocket drop table with three weighted entries.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.Items

internal object BuiltinPickpocketsNitwitClosure2 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        // Coins from 1 to 10 carry a weight of 50 against 5 and 5 for the two item entries, so
        // they take 50 of the 60 total weight.
        builder.weighted(ItemLibrary.coin.drops(1, 10), 50f)
        builder.weighted(Items.f_42500_, 5f)
        builder.weighted(Items.f_42410_, 5f)
    }
}
