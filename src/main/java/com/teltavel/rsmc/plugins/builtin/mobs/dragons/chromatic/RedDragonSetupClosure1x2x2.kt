/*
 * Fills a drop table builder with a second set of weighted red dragon entries: rune, adamant and
 * red leather gear, three announced dragon items, bulk runes and ammunition, noted whiteberries,
 * rune ore spirits, two coin stacks, and "mob.rare" and "mob.gems" entries. Like the other
 * closure, it holds no state and only calls weighted on the given builder.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.chromatic

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits

internal object RedDragonSetupClosure1x2x2 : (DropTables.Builder) -> Unit {

    override fun invoke(builder: DropTables.Builder) {
        with(builder) {
            weighted(ItemLibrary.metal.rune.scimitar, 10f)
            weighted(ItemLibrary.metal.rune.sword, 5f)
            weighted(ItemLibrary.metal.rune.fullHelmet, 2f)
            weighted(ItemLibrary.metal.rune.chestplate, 1f)
            weighted(ItemLibrary.metal.adamant.legsTable, 7f)
            weighted(ItemLibrary.metal.adamant.fullHelmet, 5f)
            weighted(ItemLibrary.leather.red.chest, 2f)
            weighted(ItemLibrary.leather.red.vambrace, 1f)
            // Only these three dragon items pass announce = true, and each has weight 1 of the
            // table's 127 total.
            weighted(ItemLibrary.metal.dragon.dagger.drops(announce = true), 1f)
            weighted(ItemLibrary.metal.dragon.sword.drops(announce = true), 1f)
            weighted(ItemLibrary.metal.dragon.helmet.drops(announce = true), 1f)

            weighted(ItemLibrary.rune.death.rune.drops(25), 8f)
            weighted(ItemLibrary.metal.rune.javelin.drops(30), 8f)
            weighted(ItemLibrary.rune.air.rune.drops(105), 7f)
            weighted(ItemLibrary.rune.blood.rune.drops(12), 7f)
            weighted(ItemLibrary.rune.law.rune.drops(25), 7f)
            weighted(ItemLibrary.metal.rune.arrow.drops(25), 7f)
            weighted(ItemLibrary.metal.adamant.dart.drops(20), 5f)
            // This is the only entry that passes two numbers to drops: 10 and 15.
            weighted(ItemLibrary.metal.rune.throwingKnife.drops(10, 15), 4f)
            // Whiteberries go through noted(5) instead of drops.
            weighted(ItemLibrary.berry.whiteberry.harvest.noted(5), 4f)
            weighted(ItemLibrary.metal.dragon.dartTip.drops(8), 3f)
            weighted(ItemLibrary.metal.dragon.arrowhead.drops(8), 2f)
            weighted(ItemLibrary.metal.dragon.javelinHead.drops(25), 2f)
            // The rune ore entry is built with getSpirits(2) from the kit helpers instead of
            // drops.
            weighted(ItemLibrary.ore.rune.getSpirits(2), 2f)
            weighted(ItemLibrary.coin.drops(670), 12f)
            weighted(ItemLibrary.coin.drops(1200), 8f)
            weighted("mob.rare", 2f)
            weighted("mob.gems", 3f)
        }
    }
}
