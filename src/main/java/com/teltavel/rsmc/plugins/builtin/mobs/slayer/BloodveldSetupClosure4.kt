/*
 * Fills the bloodveld's two basic drop tables. The primary key gets ashes, and the secondary key
 * gets a weighted table of metal gear, runes, coins, kebbit, herbs, gold spirits, string-keyed
 * entries and bones.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.ashes
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

internal object BloodveldSetupClosure4 : (BasicDrops, DropTables) -> Unit {
    override fun invoke(drops: BasicDrops, dropTables: DropTables) {
        dropTables[drops.primary] = ashes(250)
        // The secondary weights sum to 128. The 120-coin entry holds 28 of them, and the coin
        // entries together hold 73.
        dropTables(drops.secondary) {
            with(ItemLibrary.metal) {
                weighted(steel.hatchet, 4f)
                weighted(steel.fullHelmet, 4f)
                weighted(steel.scimitar, 2f)
                weighted(black.boots, 1f)
                weighted(mithril.shield, 1f)
                weighted(mithril.chainmail, 1f)
                weighted(rune.helmet, 1f)
            }
            with(ItemLibrary.rune) {
                weighted(fire.rune.drops(60), 8f)
                // Blood runes appear three times, with amounts 10, 3 and 30, and each amount has
                // its own weight.
                weighted(blood.rune.drops(10), 5f)
                weighted(blood.rune.drops(3), 3f)
                weighted(blood.rune.drops(30), 1f)
            }
            with(ItemLibrary.coin) {
                weighted(drops(120), 28f)
                weighted(drops(40), 27f)
                weighted(drops(200), 10f)
                weighted(drops(10), 7f)
                weighted(drops(450), 1f)
            }
            with(ItemLibrary) {
                weighted(kebbit.raw, 3f)
                weighted(unidentifiedHerb, 1f)
            }
            weighted(ItemLibrary.ore.gold.getSpirits(), 2f)

            weighted("mob.gems", 4f)
            weighted("mob.demon", 4f)

            // The regular bones and the big bones, given arguments 1 and 3, share one entry of
            // weight 10 instead of each having a weight of its own.
            weighted(
                listOf(
                    "mob.bones".drops(),
                    "mob.bigBones".drops(1, 3)
                ), 10f
            )
        }
    }
}
