/*
 * Fills the drop table of a harvested crop from the seed kit it holds.
 */
package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.library.kit.provider.SeedProvider

// Harvested crops sometimes give a seed back
internal class FarmingDropsMakeForCropClosure(private val kit: SeedProvider) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        // Weights 1 and 4 total 5, so the seed holds one fifth of the table's weight.
        builder.weighted(kit.seed, 1f)
        builder.weighted(EMPTY_DROP, 4f)
    }
}
