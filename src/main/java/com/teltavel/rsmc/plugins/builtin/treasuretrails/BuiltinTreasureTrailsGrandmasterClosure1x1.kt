/*
 * Fills the grandmaster-tier table with an onyx amulet table reference, shared helper entries at
 * shadowbark and dragon grades, and single entries, each direct entry at weight 1.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.unbreakable
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.Items

internal class BuiltinTreasureTrailsGrandmasterClosure1x1(
    private val treasureTrails: BuiltinTreasureTrails,
) : (DropTables.Builder) -> Unit {
    override fun invoke(
        tables: DropTables.Builder,
    ) {
        tables.apply {
            weighted("tt.amulet.onyx", 1f)
            treasureTrails.bowsAndStaves(this, ItemLibrary.wood.shadowbark)
            treasureTrails.ammo(this, ItemLibrary.metal.dragon)
            // Notepaper spans 500 to 1000, above the hard and master ranges; no elemental runes
            // are added at this tier.
            treasureTrails.notepaper(this, 500, 1000)

            weighted(Items.f_42741_.unbreakable, 1f)
            weighted("tt.blessings", 1f)
            weighted("tt.godPages", 1f)
        }
    }
}
