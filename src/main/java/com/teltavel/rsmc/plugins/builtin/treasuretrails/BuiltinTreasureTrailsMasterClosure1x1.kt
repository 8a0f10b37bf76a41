/*
 * Fills the master-tier table with a dragonstone amulet table reference, elder and rune helper
 * entries, infinity runes and single items, each direct entry at weight 1.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.Items
import net.minecraft.world.item.enchantment.Enchantments

internal class BuiltinTreasureTrailsMasterClosure1x1(
    private val treasureTrails: BuiltinTreasureTrails,
) : (DropTables.Builder) -> Unit {
    override fun invoke(
        tables: DropTables.Builder,
    ) {
        tables.apply {
            weighted("tt.amulet.dragonstone", 1f)
            treasureTrails.bowsAndStaves(this, ItemLibrary.wood.elder)
            treasureTrails.ammo(this, ItemLibrary.metal.rune)
            // Elemental runes drop between 75 and 150, above the hard tier's 30 to 60.
            treasureTrails.elementalRunes(this, 75, 150)
            treasureTrails.notepaper(this, 250, 500)

            // A single infinity rune entry drops 10 to 20 of it.
            weighted(drops(ItemLibrary.rune.infinity.rune, 10, 20), 1f)

            // The same item and enchantment as the hard tier's entry, but at level 3 instead of 1.
            weighted(Items.f_42741_.stack().apply { m_41663_(Enchantments.f_44986_, 3) }, 1f)

            weighted("tt.blessings", 1f)
            weighted("tt.godPages", 1f)
        }
    }
}
