/*
 * Fills the steel dragon's drop tables. The primary table is replaced with a fixed list of dragon
 * bones and five steel bars, and the secondary table is built with weighted entries covering rune
 * gear, runes, coins, dragon items and the shared rare and gem tables.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

internal object SteelDragonSetupClosure3: (BasicDrops, DropTables) -> Unit {
    override fun invoke(basic: BasicDrops, tables: DropTables) {
        tables[basic.primary] = listOf(
            "mob.dragonBones".drops(),
            ItemLibrary.metal.steel.bar.drops(5)
        )
        // If the weights are relative, they sum to 136.5, so the 33F coin entry is about 24% and
        // the 0.5F dragon legs about 0.4%.
        tables(basic.secondary) {
            // This is the only entry with announce set.
            weighted(ItemLibrary.metal.dragon.legsTable.drops(announce = true), 0.5F)
            weighted(ItemLibrary.metal.adamant.shield, 2F)
            with(ItemLibrary.metal.rune) {
                weighted(dart.drops(12), 7F)
                weighted(mace, 4F)
                weighted(throwingKnife.drops(7), 3F)
                weighted(hatchet, 2F)
                weighted(fullHelmet, 1F)
            }
            weighted(ItemLibrary.metal.rune.javelin.drops(7), 20F)
            weighted(ItemLibrary.metal.rune.bolt.drops(2, 12), 6F)
            weighted(ItemLibrary.rune.blood.rune.drops(20), 19F)
            weighted(ItemLibrary.rune.soul.rune.drops(5), 5F)
            with(ItemLibrary.coin) {
                weighted(drops(470), 33F)
                weighted(drops(650), 10F)
            }
            // Inside this block, limbs and bar resolve on the rune set, so the javelin head must
            // name the dragon set in full.
            with(ItemLibrary.metal.rune) {
                weighted(limbs,  8F)
                weighted(ItemLibrary.metal.dragon.javelinHead.drops(12), 5f)
                weighted(bar, 3F)
            }
            weighted("mob.rare", 4F)
            weighted("mob.gems", 4F)
        }
    }
}
