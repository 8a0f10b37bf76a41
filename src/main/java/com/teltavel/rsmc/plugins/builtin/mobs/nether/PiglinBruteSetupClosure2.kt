/*
 * Fills the two drop tables named by a BasicDrops. The primary table is assigned the "mob.bones"
 * drops outright. The secondary table is built as one weighted block with these entries: armour,
 * greatswords, ore spirits, runes, coins, unidentified herbs, "mob.gems" and a recycler.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

object PiglinBruteSetupClosure2 : (BasicDrops, DropTables) -> Unit {

    override fun invoke(drops: BasicDrops, tables: DropTables) {
        tables[drops.primary] = "mob.bones".drops()

        tables(drops.secondary) {
            ItemLibrary.metal.apply {
                // Each bronze armour item has weight 4 and each mithril armour item has weight 1.
                bronze.armorItems.forEach { weighted(it, 4f) }
                mithril.armorItems.forEach { weighted(it, 1f) }

                // The greatsword weights fall as the metal gets better: iron 10, steel 5, mithril
                // 3, adamant 2.
                weighted(iron.greatsword, 10f)
                weighted(steel.greatsword, 5f)
                weighted(mithril.greatsword, 3f)
                weighted(adamant.greatsword, 2f)
            }

            ItemLibrary.ore.apply {
                weighted(iron.getSpirits(), 2f)
                weighted(coal.getSpirits(), 2f)

                weighted(mithril.getSpirits(), 1f)
            }

            ItemLibrary.rune.apply {
                // Each rune entry passes its own number to drops(): chaos 8, cosmic 4, nature 12,
                // law 4. All four have weight 1.
                weighted(chaos.rune.drops(8), 1f)
                weighted(cosmic.rune.drops(4), 1f)
                weighted(nature.rune.drops(12), 1f)

                weighted(law.rune.drops(4), 1f)
            }

            // At weight 45, coins are the heaviest single entry in the table.
            weighted(ItemLibrary.coin.drops(15, 50), 45f)

            weighted(ItemLibrary.unidentifiedHerb, 10f)

            weighted("mob.gems", 1f)

            // The recycler entry is the only one that sets announce = true.
            weighted(ItemLibrary.recycler.drops(announce = true), 1f)
        }
    }

}
