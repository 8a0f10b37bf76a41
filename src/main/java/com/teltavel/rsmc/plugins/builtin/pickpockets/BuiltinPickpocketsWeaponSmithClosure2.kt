/*
 * Fills a drop-table builder with coins or a nested table of bronze, iron or steel weapons.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BuiltinPickpocketsWeaponSmithClosure2 : (DropTables.Builder) -> Unit {
    override fun invoke(build: DropTables.Builder) {
        with(build) {
            // Weights 50, 25, 5 and 1 sum to 81, so steel weapons carry 1 of 81 against 25 for
            // bronze.
            ItemLibrary.coin.drops(10, 45).weighted(50f)
            dropTable(ItemLibrary.metal.bronze.weapons).weighted(25f)
            dropTable(ItemLibrary.metal.iron.weapons).weighted(5f)
            dropTable(ItemLibrary.metal.steel.weapons).weighted(1f)
        }
    }
}
