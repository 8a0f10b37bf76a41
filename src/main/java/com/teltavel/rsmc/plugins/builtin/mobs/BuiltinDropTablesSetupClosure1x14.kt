/*
 * Adds entries to a drop table builder: four coin amounts, seaweed seeds, and two entries named by
 * string key. The weights total 64, and the four coin entries take 12 of that.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import kotlin.math.pow

/**
 * Drops coins, seaweed seeds, uncut gems and talismans.
 */
object BuiltinDropTablesSetupClosure1x14 : (DropTables.Builder) -> Unit {
    private const val HIGH_COIN_DROP_WEIGHT = 3f

    override fun invoke(builder: DropTables.Builder) {
        ItemLibrary.coin.apply {
            // 30, 60, 120 and 240 coins
            for (i in 1..<5) {
                // The amount is 15 times 2 to the power i, and i runs from 1 to 4.
                builder.weighted(drops(2.0.pow(i).toInt() * 15), HIGH_COIN_DROP_WEIGHT)
            }
        }
        ItemLibrary.seaweed.apply {
            builder.weighted(seed.drops(1, 3), 16f)
        }
        builder.weighted("item.uncutGem", 20f)
        builder.weighted("item.talisman", 16f)
    }
}
