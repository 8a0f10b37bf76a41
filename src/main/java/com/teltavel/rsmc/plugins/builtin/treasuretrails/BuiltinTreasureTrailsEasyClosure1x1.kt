/*
 * Adds reward entries to a drop-table builder: an amulet table key, oak and willow bows and
 * staves, iron ammo, elemental runes, notepaper, and blessing and god page keys.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal class BuiltinTreasureTrailsEasyClosure1x1(
    private val trails: BuiltinTreasureTrails,
) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        builder.weighted("tt.amulet.topaz", 1f)
        trails.bowsAndStaves(builder, ItemLibrary.wood.oak)
        trails.bowsAndStaves(builder, ItemLibrary.wood.willow)
        trails.ammo(builder, ItemLibrary.metal.iron)
        trails.elementalRunes(builder, 15, 30)
        trails.notepaper(builder, 10, 25)
        // Each of the two rune kinds gets its own 10 to 20 entry of weight 1.
        listOf(ItemLibrary.rune.mind, ItemLibrary.rune.body).forEach {
            builder.weighted(it.rune.drops(10, 20), 1f)
        }
        builder.weighted("tt.blessings", 1f)
        builder.weighted("tt.godPages", 1f)
    }
}
