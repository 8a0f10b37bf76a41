/*
 * Fills the two drop tables named by the given BasicDrops: the primary table is assigned iron bars
 * directly, while the secondary table is built from weighted entries.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.neutral

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

internal object IronGolemSetupClosure2 : (BasicDrops, DropTables) -> Unit {
    override fun invoke(basic: BasicDrops, dropTables: DropTables) {
        dropTables[basic.primary] = ItemLibrary.metal.iron.bar.drops(5)

        dropTables(basic.secondary) {
            with(ItemLibrary.metal) {
                // Together with the coin entry below, these weights sum to 71, so coins carry 40
                // of 71 and the iron storage block 1 of 71.
                bronze.bar.weighted(20F)
                iron.bar.weighted(8F)
                steel.bar.weighted(2F)
                iron.storageBlock.weighted(1F)
            }
            ItemLibrary.coin.drops(50, 100).weighted(40F)
        }
    }
}
