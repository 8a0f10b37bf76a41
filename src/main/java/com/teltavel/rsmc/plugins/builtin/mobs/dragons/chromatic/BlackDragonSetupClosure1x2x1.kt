/*
 * Fills a drop-table builder with the black dragon's weighted loot. The entries are mithril and
 * adamant gear, rune items, stacked ammunition, runes, coins, an unidentified herb and an entry
 * named by the string mob.rare.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.chromatic

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BlackDragonSetupClosure1x2x1 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        with(builder) {
            val metal = ItemLibrary.metal
            // The weights in this block sum to 125. For example, the 196-coin entry's 40.0 is 32%
            // of that sum, and the mob.rare entry's 5.0 is 4%.
            weighted(metal.mithril.greatsword, 4.0f)
            weighted(metal.mithril.hatchet, 3.0f)
            weighted(metal.mithril.battleaxe, 3.0f)
            weighted(metal.mithril.shield, 1.0f)
            weighted(metal.adamant.chestplate, 1.0f)

            val rune = metal.rune
            weighted(rune.throwingKnife.drops(2), 3.0f)
            weighted(rune.sword, 1.0f)

            val adamant = metal.adamant
            weighted(adamant.javelin.drops(30), 20.0f)
            weighted(adamant.dart.drops(16), 7.0f)
            weighted(adamant.bar, 1.0f)

            weighted(metal.dragon.javelinHead.drops(10), 6.0f)

            val runes = ItemLibrary.rune
            weighted(runes.fire.rune.drops(50), 8.0f)
            weighted(runes.law.rune.drops(10), 5.0f)
            weighted(runes.blood.rune.drops(15), 3.0f)
            weighted(runes.death.rune.drops(75), 1.0f)
            val coin = ItemLibrary.coin
            weighted(coin.drops(196), 40.0f)
            weighted(coin.drops(330), 10.0f)
            weighted(coin.drops(690), 1.0f)

            weighted(ItemLibrary.unidentifiedHerb, 2.0f)

            //rare
            weighted("mob.rare", 5.0f)
        }
    }
}
