/*
 * Adds one nail drop per metal of tier 5 or lower to a drop-table builder, with count and weight
 * set by that tier.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BuiltinPickpocketsMasonClosure2x1 : (DropTables.Builder) -> Unit {
    override fun invoke(build: DropTables.Builder) {
        with(build) {
            ItemLibrary.metal.filter { it.tierValue <= 5.0 }.forEach {
                val tier = it.tierValue
                // Tier 2 gives 6 to 10 nails at weight 4, so higher tiers drop more but less
                // often.
                ItemLibrary.nail.drops((tier * 3).toInt(), (tier * 5).toInt()).weighted(6f - tier.toFloat())
            }
        }
    }
}
