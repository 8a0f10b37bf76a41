/*
 * Fills the rune dragon's three drop tables. The primary table gets bones and a rune bar. The
 * secondary table gets a weighted mix of rune and dragon gear, runes, herbs, gems and ore spirits.
 * A tertiary table holds two dragon items, under the key RuneDragonSetupClosure passes to chance.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

internal object RuneDragonSetupClosure3 : (BasicDrops, DropTables) -> Unit {
    override fun invoke(basicDrops: BasicDrops, tables: DropTables) {
        // set gives the primary table a plain list of two entries, with no weights.
        tables.set(
            basicDrops.primary,
            listOf(
                "mob.runeDragonBones".drops(),
                ItemLibrary.metal.rune.bar.drops(),
            )
        )
        // The weights in this block total 132. The javelin heads, at 15, are the heaviest entry,
        // and the four 1f entries are the lightest.
        tables(basicDrops.secondary) {
            weighted(ItemLibrary.metal.rune.chestplate, 9f)
            weighted(ItemLibrary.metal.rune.sword, 8f)
            weighted(ItemLibrary.metal.rune.mace, 7f)
            weighted(ItemLibrary.metal.rune.scimitar, 7f)
            weighted(ItemLibrary.metal.rune.warhammer, 7f)
            weighted(ItemLibrary.metal.rune.legsTable, 6f)
            weighted(ItemLibrary.metal.rune.arrow.drops(30, 40), 8f)
            weighted(ItemLibrary.metal.rune.javelinHead.drops(20, 30), 15f)
            weighted(ItemLibrary.metal.rune.unfinishedBolt.drops(20, 30), 11f)
            // Both dragon armour entries set announce, as do both tertiary entries; the dragon
            // javelin heads and bolts do not.
            weighted(ItemLibrary.metal.dragon.helmet.drops(announce = true), 1f)
            weighted(ItemLibrary.metal.dragon.legsTable.drops(announce = true), 2f)
            weighted(ItemLibrary.metal.dragon.javelinHead.drops(30, 40), 5f)
            weighted(ItemLibrary.metal.dragon.unfinishedBolt.drops(20, 40), 1f)
            weighted(ItemLibrary.rune.chaos.rune.drops(75, 150), 7f)
            weighted(ItemLibrary.rune.death.rune.drops(50, 100), 7f)
            weighted(ItemLibrary.rune.infinity.rune.drops(15, 25), 8f)
            weighted(ItemLibrary.rune.infinity.talisman, 1f)
            weighted(ItemLibrary.unidentifiedHerb, 8f)
            weighted(ItemLibrary.gem.dragonstone.gem.noted(1), 7f)
            weighted(ItemLibrary.ore.rune.getSpirits(2, 5), 6f)
            weighted("mob.rare", 1f)
        }
        // The weights 25 and 4 total 29, matching the 29f passed with this key to chance. Limbs
        // therefore take 25 of the 29 parts and the bar takes 4.
        tables("mob.rune_dragon_tertiary") {
            weighted(ItemLibrary.metal.dragon.limbs.drops(announce = true), 25f)
            weighted(ItemLibrary.metal.dragon.bar.drops(announce = true), 4f)
        }
    }
}
