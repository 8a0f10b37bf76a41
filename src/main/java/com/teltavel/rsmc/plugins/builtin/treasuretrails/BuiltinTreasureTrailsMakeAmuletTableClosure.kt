package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.item.setCharm
import com.teltavel.rsmc.item.setUnbreakable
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

            listOf(
                ItemLibrary.crafting.silver to 9f,
                ItemLibrary.crafting.gold to 3f,
                ItemLibrary.crafting.ebony to 1f,
            ).forEach { (material, weight) ->
                weighted(dropTable {
                    weighted(amulet.getItem(material, kit).apply { setCharm(charm) }, 9f)
                    weighted(amulet.getItem(material, kit).apply {
                        setCharm(charm)
                        setUnbreakable(true)
                    }, 1f)
                }, weight)
            }
        }
    }
}
