/*
 * Adds cave spider loot to a drop table builder as weighted entries: runes, crops, coins, a
 * tinderbox and unidentified herbs.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

// Weighted drop table entries for cave spiders
internal object CaveSpiderSetupClosure4x1 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        with(ItemLibrary.rune) {
            builder.weighted(water.rune.drops(8), 5.0F)
            builder.weighted(nature.rune.drops(1), 5.0F)
            builder.weighted(earth.rune.drops(6), 2.0F)
            // Nature runes appear twice. Amounts 1 and 2 are separate entries with weights 5 and
            // 1.
            builder.weighted(nature.rune.drops(2), 1.0F)
        }
        with(ItemLibrary.crop) {
            builder.weighted(limpwurt.harvest, 1.0F)
            builder.weighted(snapegrass.harvest, 1.0F)
        }
        with(ItemLibrary.coin) {
            builder.weighted(drops(3), 8.0F)
            builder.weighted(drops(8), 3.0F)
        }
        builder.weighted(ItemLibrary.tinderbox, 3.0F)
        // The weights sum to 52, and unidentified herbs take 23 of them.
        builder.weighted(ItemLibrary.unidentifiedHerb, 23.0F)
    }
}
