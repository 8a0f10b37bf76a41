/*
 * Fills the two drop tables that a BasicDrops names. Primary gets a plain two-entry list with no
 * weights. Secondary is built as a weighted table from metal gear, arrows, runes, ore spirits,
 * coins, herbs and a few named tables.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.item.Items

internal object ZombiePiglinSetupClosure2 : (BasicDrops, DropTables) -> Unit {
    override fun invoke(basicDrops: BasicDrops, tables: DropTables) {
        // set assigns primary a list directly, unlike the builder block used for secondary below.
        tables.set(basicDrops.primary, listOf(
            "mob.bones".drops(),
            Items.f_42583_.drops(),
        ))

        // The weights in this block add up to 254: metal 28, runes 23, ore 4, coins 141, herb 55,
        // and three entries of 1 each.
        tables(basicDrops.secondary) {
            with(ItemLibrary.metal) {
                iron.helmet.weighted(weight = 4f)
                steel.mace.weighted(weight = 3f)
                steel.dagger.weighted(weight = 2f)
                iron.sword.weighted(weight = 1f)
                iron.shield.weighted(weight = 1f)
                steel.hatchet.weighted(weight = 1f)

                steel.arrow.drops(5, 8).weighted(weight = 11f)
                black.arrow.drops(5).weighted(weight = 2f)
                adamant.arrow.weighted(weight = 3f)
            }

            with(ItemLibrary.rune) {
                air.rune.drops(8, 26).weighted(weight = 7f)
                body.rune.drops(6, 12).weighted(weight = 7f)
                chaos.rune.drops(8).weighted(weight = 1f)
                cosmic.rune.drops(4).weighted(weight = 1f)
                fire.rune.drops(14).weighted(weight = 1f)
                mind.rune.drops(10).weighted(weight = 5f)
                nature.rune.drops(12).weighted(weight = 1f)
            }

            with(ItemLibrary.ore) {
                iron.getSpirits().weighted(weight = 2f)
                coal.getSpirits().weighted(weight = 2f)
            }

            // Coins carry the largest weight in the table, 141 of the summed 254.
            ItemLibrary.coin.drops(2, 70).weighted(weight = 141f)

            // The product is 55, which puts it on the same scale as the whole-number weights
            // above.
            ItemLibrary.unidentifiedHerb.weighted(weight = 5.5f * 10f)

            "mob.gems".weighted(weight = 0.1f * 10f)
            "mob.undead".weighted(weight = 0.1f * 10f)

            ItemLibrary.herbicide.drops(announce = true).weighted(weight = 0.1f * 10f)
        }
    }
}
