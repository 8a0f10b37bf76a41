/*
 * Builds an amulet table for one gem kit and charm as three sub-tables, one per crafting material,
 * each yielding charmed amulets of which some are unbreakable.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.item.charm
import com.teltavel.rsmc.item.isUnbreakable
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.magic.charm.Charm

internal class BuiltinTreasureTrailsMakeAmuletTableClosure(
    private val kit: GemItemKit,
    private val charm: Charm,
) : (DropTables.Builder) -> Unit {
    override fun invoke(
        tables: DropTables.Builder,
    ) {
        tables.apply {
            val amulet = ItemLibrary.jewelry.amulet

            // Of a total weight of 13, silver takes 9, gold 3 and ebony 1.
            listOf(
                ItemLibrary.crafting.silver to 9f,
                ItemLibrary.crafting.gold to 3f,
                ItemLibrary.crafting.ebony to 1f,
            ).forEach { (material, weight) ->
                weighted(dropTable {
                    // The plain amulet weighs 9 against the unbreakable one's 1, so one pick in
                    // ten within a material is unbreakable.
                    weighted(amulet.getItem(material, kit).apply { this.charm = charm }, 9f)
                    // A second getItem call builds a separate amulet, so its charm must be set
                    // again.
                    weighted(amulet.getItem(material, kit).apply {
                        this.charm = charm
                        isUnbreakable = true
                    }, 1f)
                }, weight)
            }
        }
    }
}
