/*
 * Fills a DropTables.Builder with weighted loot entries: metal gear, a fire elemental staff, rune
 * and coin stacks, gold spirits, the "mob.gems" entry and an announced recycler drop. As a
 * singleton function object, it fits anywhere a (DropTables.Builder) -> Unit is expected.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits

internal object MagmaCubeSetupClosure4x1 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        with(builder) {
            with(ItemLibrary.metal) {
                weighted(steel.hatchet, 4f)
                weighted(steel.fullHelmet, 4f)
                weighted(mithril.chainmail, 2f)
                weighted(adamant.helmet, 1f)
                weighted(steel.boots, 1f)
            }

            weighted(ItemLibrary.elementalStaff.getItem(ItemLibrary.wood.common, ItemLibrary.rune.fire), 3f)

            with(ItemLibrary.rune) {
                // The weights in this builder sum to 128: metal 12, staff 3, runes 38, coins 63,
                // spirits 8, gems 3 and recycler 1.
                weighted(fire.rune.drops(30), 20f)
                weighted(fire.rune.drops(60), 10f)
                weighted(chaos.rune.drops(12), 5f)
                weighted(death.rune.drops(3), 3f)
            }

            with(ItemLibrary.coin) {
                weighted(drops(40), 24f)
                weighted(drops(120), 20f)
                weighted(drops(200), 10f)
                // Weights don't follow the amount order, so 10 coins (weight 7) is listed below 40
                // coins (weight 24).
                weighted(drops(10), 7f)
                weighted(drops(450), 2f)
            }

            weighted(ItemLibrary.ore.gold.getSpirits(), 8f)
            weighted("mob.gems", 3.0f)
            weighted(ItemLibrary.recycler.drops(announce = true), 1f)
        }
    }
}
