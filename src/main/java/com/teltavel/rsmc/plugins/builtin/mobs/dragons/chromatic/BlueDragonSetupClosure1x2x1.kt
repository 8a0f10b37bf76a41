/*
 * Fills a DropTables.Builder with weighted entries for the blue dragon. The entries cover steel to
 * rune gear, rune stacks, an herb, coin stacks, resource spirits and a gems entry named by key.
 * Being a (DropTables.Builder) -> Unit object, it can be passed wherever such a closure is
 * accepted.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.chromatic

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BlueDragonSetupClosure1x2x1: (DropTables.Builder) -> Unit {
    override fun invoke(drops: DropTables.Builder) {

        // The drop table for the blue dragon.

        val steel = ItemLibrary.metal.steel
        val mithril = ItemLibrary.metal.mithril
        val adamant = ItemLibrary.metal.adamant
        val rune = ItemLibrary.metal.rune

        // Steel/mithril gear
        drops.weighted(steel.legsTable, 4f)
        drops.weighted(steel.battleaxe, 3f)
        drops.weighted(mithril.hatchet, 3f)
        drops.weighted(mithril.sword, 2f)
        drops.weighted(mithril.shield, 1f)

        // Adamant/rune gear
        drops.weighted(adamant.fullHelmet, 1f)
        drops.weighted(rune.dagger, 1f)

        // Rune Kits
        val runeKits = ItemLibrary.rune
        // Each rune type gets its own number through drops, paired with a separate weight.
        drops.weighted(runeKits.water.rune.drops(75), 8f)
        drops.weighted(runeKits.nature.rune.drops(15), 5f)
        drops.weighted(runeKits.law.rune.drops(3), 3f)
        drops.weighted(runeKits.fire.rune.drops(37), 1f)

        // Herb
        drops.weighted(ItemLibrary.unidentifiedHerb, 15f)

        // Gold coins
        drops.weighted(ItemLibrary.coin.drops(44), 29f)
        drops.weighted(ItemLibrary.coin.drops(132), 25f)
        drops.weighted(ItemLibrary.coin.drops(200), 10f)
        drops.weighted(ItemLibrary.coin.drops(11), 5f)
        drops.weighted(ItemLibrary.coin.drops(440), 1f)

        // Resource Spirit
        drops.weighted(ItemLibrary.resourceSpirit.drops(5), 6f)

        // Unlike the entries above, this one is named by a string key instead of an item object.
        drops.weighted("mob.gems", 5f)

    }
}
