/*
 * Adds weighted references to named tables for each tier in list order, every entry at weight 1.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.item.ItemLibrary

internal class BuiltinTreasureTrailsGenerateTablesClosure(
    private val tiers: List<String>,
    private val addGods: Boolean,
) : (DropTables.Builder) -> Unit {
    override fun invoke(
        tables: DropTables.Builder,
    ) {
        tables.apply {
            for (tier in tiers) {
                // Names follow tt.<tier>.<suffix>, so tier hard yields tt.hard.trim and
                // tt.hard.gold.
                weighted("tt.${tier}.trim", 1f)
                weighted("tt.${tier}.gold", 1f)

                // Each god in ItemLibrary.god adds one more entry, named by its materialName.
                if (addGods) {
                    for (god in ItemLibrary.god) {
                        weighted("tt.${tier}.${god.materialName}", 1f)
                    }
                }
            }
        }
    }
}
