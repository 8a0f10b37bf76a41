/*
 * Fills the mithril dragon's two drop tables. The primary table gets a plain list of bones and
 * three mithril bars, and the secondary table is built from weighted entries.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.bones
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

object MithrilDragonSetupClosure3 : (BasicDrops, DropTables) -> Unit {
    override fun invoke(drops: BasicDrops, tables: DropTables) {
        tables[drops.primary] = listOf(
            "mob.mithrilDragonBones".drops(),
            ItemLibrary.metal.mithril.bar.drops(3)
        )
        tables(drops.secondary) {
            // Inside apply, the rune items are named bare, and entries without drops() pass the
            // item with no explicit count.
            ItemLibrary.metal.rune.apply {
                weighted(battleaxe, 8f)
                weighted(dart.drops(14), 7f)
                weighted(throwingKnife.drops(8), 3f)
                weighted(mace, 3f)
                weighted(claw, 2f)
                weighted(fullHelmet, 1f)
            }
            // At 1/256 this helmet's weight is far below every other entry. It is the only entry
            // here with announce set.
            weighted(ItemLibrary.metal.dragon.fullHelmet.drops(announce = true), 1 / 256f)
            weighted(ItemLibrary.rune.blood.rune.drops(27), 19f)
            weighted(ItemLibrary.metal.rune.javelin.drops(8), 14f)
            weighted(ItemLibrary.metal.rune.bolt.drops(10, 21), 6f)
            weighted(ItemLibrary.rune.soul.rune.drops(10), 5f)
            weighted(ItemLibrary.metal.rune.arrow.drops(8), 3f)
            weighted(ItemLibrary.fish.shark.getSpirits(), 6f)
            // This entry is a list, so sharks and a rune battleaxe share one weight of 4 as a
            // single outcome.
            weighted(
                listOf(
                    ItemLibrary.fish.shark.getSpirits(),
                    ItemLibrary.metal.rune.battleaxe.drops()
                ), 4f
            )
            weighted(ItemLibrary.fish.shark.getSpirits(6), 2f)
            weighted(ItemLibrary.coin.drops(600), 20f)
            weighted(ItemLibrary.metal.dragon.javelinHead.drops(15), 9f)
            weighted(ItemLibrary.metal.rune.limbs, 10f)
            weighted(bones(250), 3f)
            weighted(ItemLibrary.metal.rune.bar.drops(2), 3f)
            // These entries are string keys, like the bones key in the primary table, rather than
            // items.
            weighted("mob.rare", 3f)
            weighted("mob.gems", 4f)
        }
    }
}
