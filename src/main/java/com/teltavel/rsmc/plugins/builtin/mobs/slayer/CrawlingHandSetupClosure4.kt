/*
 * Fills a BasicDrops pair of tables: the primary table is set to "mob.bones", and the secondary
 * table gets weighted armour, gold gem rings, coins and the shared gem and undead tables.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

val CrawlingHandSetupClosure4 = { drops: BasicDrops, tables: DropTables ->
    tables[drops.primary] = "mob.bones"
    tables(drops.secondary) {

        // Armor
        val weights = arrayOf(9f, 3f, 1f)
        // zip pairs the weights with the first three kits in order (9, 3, 1) and stops at the
        // shorter side.
        weights.zip(ItemLibrary.metal.take(3)).forEach { (w, kit) ->
            weighted(kit.gauntlets, w)
        }
        weights.zip(ItemLibrary.gem.take(3)).forEach { (w, kit) ->
            weighted(kit.gloves, w)
        }
        weights.zip(ItemLibrary.leather.take(3)).forEach { (w, kit) ->
            weighted(kit.vambrace, w)
        }

        // Jewelry
        val ring = ItemLibrary.jewelry.ring
        // Ring weight falls with index, from 5 for the first gem down to 1 for the fifth; the
        // secondary weights total 128, so coins take 71 of 128.
        ItemLibrary.gem.take(5).withIndex().forEach { (i, g) ->
            weighted(ring.getItem(ItemLibrary.crafting.gold, g), (5 - i).toFloat())
        }

        // Coins
        weighted(ItemLibrary.coin.drops(5, 8), 71f)

        // Gems
        weighted("mob.gems", 2f)

        // Undead parts
        weighted("mob.undead", 1f)
    }
}
