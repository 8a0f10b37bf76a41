/*
 * Fills both adamant dragon drop tables from a BasicDrops pair. The primary table is set to a
 * plain list holding the adamant dragon bones and two adamant bars. The secondary table is a
 * weighted roll over armour, ammunition, dragon items, runes, gems, ore, herbs and a named rare
 * table.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

internal object AdamantDragonSetupClosure3 : (BasicDrops, DropTables) -> Unit {
    override fun invoke(basicDrops: BasicDrops, dropTables: DropTables) {
        dropTables[basicDrops.primary] = listOf(
            "mob.adamantDragonBones".drops(),
            ItemLibrary.metal.adamant.bar.drops(2)
        )
        // Inside this builder, the locals below only shorten the library paths used by the
        // weighted entries.
        dropTables.invoke(basicDrops.secondary) {
            val library = ItemLibrary
            val metals = library.metal
            val adamant = metals.adamant
            val dragon = metals.dragon
            val adamantBolts = adamant.unfinishedBolt
            val adamantOre = library.ore.adamant
            val runeMetal = metals.rune
            val runes = library.rune

            // The weights in this block add up to 110, so this 9f entry holds 9 of those 110
            // parts.
            weighted(adamant.chestplate, 9f)
            weighted(adamant.arrow.drops(30, 40), 8f)
            weighted(adamantBolts.drops(20, 40), 11f)
            weighted(adamant.javelinHead.drops(40, 50), 8f)
            weighted(adamant.bar.noted(5, 35), 4f)
            weighted(runeMetal.mace, 7f)
            weighted(runeMetal.scimitar, 7f)

            // Only the dragon helmet and the legs table entries pass announce = true.
            weighted(dragon.helmet.drops(announce = true), 1f)
            weighted(dragon.legsTable.drops(announce = true), 2f)
            weighted(dragon.javelinHead.drops(20, 30), 7f)
            weighted(dragon.unfinishedBolt.drops(15, 20), 1f)

            weighted(runes.chaos.rune.drops(60, 120), 7f)
            weighted(runes.death.rune.drops(30, 60), 7f)
            weighted(runes.infinity.rune.drops(5, 15), 8f)
            weighted(runes.infinity.talisman, 1f)

            weighted(library.gem.diamond.gem.noted(1, 3), 7f)
            weighted(adamantOre.getSpirits(8, 20), 6f)
            weighted(library.unidentifiedHerb, 8f)

            // An entry can also be a string naming another table, as "mob.rare" does here with
            // weight 1f.
            weighted("mob.rare", 1f)
        }
    }
}
