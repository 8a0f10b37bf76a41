/*
 * Fills the hard-tier table with emerald and ruby amulet table references, yew and mithril helper
 * entries, rune drops and single items, each direct entry at weight 1.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.Items
import net.minecraft.world.item.enchantment.Enchantments

internal class BuiltinTreasureTrailsHardClosure1x1(
    private val treasureTrails: BuiltinTreasureTrails,
) : (DropTables.Builder) -> Unit {
    override fun invoke(
        tables: DropTables.Builder,
    ) {
        tables.apply {
            weighted("tt.amulet.emerald", 1f)
            weighted("tt.amulet.ruby", 1f)
            treasureTrails.bowsAndStaves(this, ItemLibrary.wood.yew)
            treasureTrails.ammo(this, ItemLibrary.metal.mithril)
            // Elemental runes drop between 30 and 60 through the shared helper.
            treasureTrails.elementalRunes(this, 30, 60)
            treasureTrails.notepaper(this, 50, 100)

            // Law and death runes each form a separate entry dropping 10 to 20 of that rune.
            listOf(
                ItemLibrary.rune.law,
                ItemLibrary.rune.death,
            ).forEach { weighted(drops(it.rune, 10, 20), 1f) }

            // The stack is enchanted at level 1 before it is added.
            weighted(Items.f_42741_.stack().apply { m_41663_(Enchantments.f_44986_, 1) }, 1f)
            weighted("tt.blessings", 1f)
            weighted("tt.godPages", 1f)
        }
    }
}
