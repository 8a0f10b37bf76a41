/*
 * Fills a drop-table builder with three weighted entries, whose weights 2, 1 and 1 sum to 4. Two
 * are dragon items built with announce = true, and the third is an uncut dragonstone.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.chromatic

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BlackDragonSetupClosure1x2x2x1 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        with(builder) {
            weighted(ItemLibrary.metal.dragon.legsTable.drops(announce = true), 2.0f)
            weighted(ItemLibrary.metal.dragon.claw.drops(announce = true), 1.0f)
            weighted(ItemLibrary.gem.dragonstone.uncut, 1.0f)
        }
    }
}
