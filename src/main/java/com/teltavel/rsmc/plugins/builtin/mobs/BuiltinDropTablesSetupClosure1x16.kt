/*
 * Builds a drop table of talismans, anima stones, rune essence in plain and noted form, and one
 * charmed necklace. The weights total 64, and plain essence is the heaviest single entry at 20.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.item.charm
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charms

/**
 * Drops talismans, anima stones, rune essence and an emerald necklace charmed with binding.
 */
object BuiltinDropTablesSetupClosure1x16 : (DropTables.Builder) -> Unit {
    private const val COIN_WEIGHT = 12f
    private const val JEWELRY_WEIGHT = 2f
    private const val TALISMAN_WEIGHT = 15f
    private const val ESSENCE_WEIGHT = 20f
    private const val NOTED_ESSENCE_WEIGHT = 15f

    override fun invoke(builder: DropTables.Builder) {
        builder.weighted("item.talisman", TALISMAN_WEIGHT)

        // Anima stones drop between 1 and 5 and use the weight named COIN_WEIGHT.
        builder.weighted(ItemLibrary.animaStone.drops(1, 5), COIN_WEIGHT)

        val essenceStack = ItemLibrary.runeEssence.stack()
        builder.weighted(essenceStack, ESSENCE_WEIGHT)
        // The same essence stack is used again, noted with the range 1 to 15. Essence therefore
        // appears as two entries with a combined weight of 35.
        builder.weighted(essenceStack.noted(1, 15), NOTED_ESSENCE_WEIGHT)

        builder.weighted(ItemLibrary.jewelry.necklace.getItem(ItemLibrary.crafting.gold, ItemLibrary.gem.emerald).apply {
            // The charm is set inside apply before the necklace reaches weighted, so the
            // registered item already carries the binding charm looked up by name.
            charm = Charms.get("binding")
        }, JEWELRY_WEIGHT)
    }

}
