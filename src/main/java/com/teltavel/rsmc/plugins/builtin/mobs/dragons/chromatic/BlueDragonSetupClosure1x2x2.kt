/*
 * Fills a DropTables.Builder with a second, heavier blue dragon table. It covers adamant and rune
 * gear, blue leather pieces, dragon items, runes, ammo, dragon ammo heads, rune ore spirits,
 * coins, and two entries named by string key. Each call adds one weighted entry, and the weights
 * here total 128.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.chromatic

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits

internal object BlueDragonSetupClosure1x2x2: (DropTables.Builder) -> Unit {
    override fun invoke(drops: DropTables.Builder) {
        val adamant = ItemLibrary.metal.adamant
        val metalRune = ItemLibrary.metal.rune
        val blueLeather = ItemLibrary.leather.blue
        val mithril = ItemLibrary.metal.mithril
        val dragonKit = ItemLibrary.metal.dragon
        drops.weighted(adamant.scimitar, 10f)
        drops.weighted(adamant.legsTable, 7f)
        drops.weighted(mithril.fullHelmet, 5f)
        drops.weighted(metalRune.sword, 5f)
        drops.weighted(metalRune.fullHelmet, 1f)
        drops.weighted(metalRune.chestplate, 1f)
        drops.weighted(blueLeather.chest, 2f)
        drops.weighted(blueLeather.vambrace, 1f)

        // Dragon gear
        drops.weighted(dragonKit.dagger.drops(announce = true), 1f)
        drops.weighted(dragonKit.sword.drops(announce = true), 1f)
        drops.weighted(dragonKit.helmet.drops(announce = true), 1f)


        // Runes
        val runeKits = ItemLibrary.rune
        drops.weighted(runeKits.chaos.rune.drops(18), 8f)
        drops.weighted(runeKits.death.rune.drops(11), 8f)

        // Ammo and runes
        val rsAmmo = ItemLibrary.metal.rune
        // rsAmmo reads ItemLibrary.metal.rune, the same source as metalRune, and adamantAmmo below
        // likewise reads the same source as adamant.
        drops.weighted(rsAmmo.javelin.drops(20), 8f)
        drops.weighted(runeKits.air.rune.drops(50), 7f)
        drops.weighted(runeKits.law.rune.drops(15), 7f)
        drops.weighted(rsAmmo.arrow.drops(15), 7f)
        val adamantAmmo = ItemLibrary.metal.adamant
        drops.weighted(adamantAmmo.dart.drops(10), 5f)
        drops.weighted(rsAmmo.throwingKnife.drops(5), 4f)

        // Dragon ammo heads
        drops.weighted(dragonKit.dartTip.drops(5), 3f)
        drops.weighted(dragonKit.arrowhead.drops(5), 2f)
        drops.weighted(dragonKit.javelinHead.drops(12), 1f)

        // Rune ore spirits
        drops.weighted(ItemLibrary.ore.rune.getSpirits(), 2f)

        // Gold coins
        drops.weighted(ItemLibrary.coin.drops(370), 11f)
        drops.weighted(ItemLibrary.coin.drops(440), 8f)
        drops.weighted(ItemLibrary.coin.drops(1600), 4f)

        // Special
        drops.weighted("mob.rare", 4f)
        drops.weighted("mob.gems", 4f)
    }
}
