/*
 * Fills a drop table builder with medium-tier entries. Some are added directly at weight 1f: the
 * sapphire amulet key, astral and nature runes, a vanilla item, and the blessings and god-pages
 * keys. The rest come from helpers on the injected trails object for maple bows and staves, three
 * ammo metals, elemental runes and notepaper.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.item.Items

internal class BuiltinTreasureTrailsMediumClosure1x1(
    private val trails: BuiltinTreasureTrails,
) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        builder.weighted("tt.amulet.sapphire", 1f)

        trails.bowsAndStaves(builder, ItemLibrary.wood.maple)

        ItemLibrary.metal.apply {
            trails.ammo(builder, steel)
            trails.ammo(builder, black)
            trails.ammo(builder, white)
        }

        trails.elementalRunes(builder, 25, 50)
        trails.notepaper(builder, 25, 50)

        ItemLibrary.rune.apply {
            // Each of the two runes gets its own 1f entry from drops(10, 20), so runes together
            // weigh 2f rather than sharing one slot.
            listOf(astral, nature).forEach {
                builder.weighted(
                    it.rune.drops(10, 20),
                    1f
                )
            }
        }

        builder.weighted(Items.f_42741_, 1f)
        builder.weighted("tt.blessings", 1f)
        builder.weighted("tt.godPages", 1f)
    }
}
