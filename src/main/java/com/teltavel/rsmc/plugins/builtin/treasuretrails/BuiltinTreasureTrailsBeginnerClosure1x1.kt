/*
 * Adds reward entries to a drop-table builder: an amulet table key, helper-built common-wood bows
 * and staves, bronze ammo, elemental runes and notepaper, plus mind runes and coins.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal class BuiltinTreasureTrailsBeginnerClosure1x1(
    private val trails: BuiltinTreasureTrails,
) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        builder.weighted("tt.amulet.opal", 1f)
        trails.bowsAndStaves(builder, ItemLibrary.wood.common)
        trails.ammo(builder, ItemLibrary.metal.bronze)
        trails.elementalRunes(builder, 5, 15)
        trails.notepaper(builder, 5, 10)
        builder.weighted(ItemLibrary.rune.mind.rune.drops(5, 15), 1f)
        // Coins fall in a 50 to 200 range, and each direct entry weighs 1.
        builder.weighted(ItemLibrary.coin.drops(50, 200), 1f)
    }
}
