/*
 * Fills the iron dragon's two drop tables. The primary table is a plain list of dragon bones and
 * five iron bars. The secondary table is built from weighted entries.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

object IronDragonSetupClosure3: (BasicDrops, DropTables) -> Unit {
    override fun invoke(drops: BasicDrops, builder: DropTables) {
        // Primary drops: dragon bones and iron bars
        builder[drops.primary] = listOf(
            "mob.dragonBones".drops(),
            ItemLibrary.metal.iron.bar.drops(5)
        )
        // The weights in this block sum to 128.25: 0.25 + 11 + 38 + 24 + 42 + 13. Each entry
        // counts relative to that total.
        builder(drops.secondary) {
            // This entry has the smallest weight in the table, 0.25, and it is the only one marked
            // announce = true.
            weighted(ItemLibrary.metal.dragon.legsTable.drops(announce = true), 0.25f)
            // The apply blocks only group entries by kind. Each call still adds to the same
            // builder, so the grouping leaves the weights unchanged.
            apply {
                val adamant = ItemLibrary.metal.adamant
                weighted(adamant.greatsword, 4f)
                weighted(adamant.hatchet, 3f)
                weighted(adamant.battleaxe, 3f)
                weighted(adamant.shield, 1f)
            }
            apply {
                val rune = ItemLibrary.metal.rune
                weighted(rune.dart.drops(9), 7f)
                weighted(rune.throwingKnife.drops(5), 3f)
                weighted(rune.helmet, 1f)
                weighted(rune.battleaxe, 1f)
                // At 20, javelins outweigh every other entry in this 38-weight group. The adamant
                // bolt drops call takes two numbers where the other calls take one.
                weighted(ItemLibrary.metal.rune.javelin.drops(4), 20f)
                weighted(ItemLibrary.metal.adamant.bolt.drops(2, 12), 6f)
            }
            apply {
                weighted(ItemLibrary.rune.blood.rune.drops(15), 19f)
                weighted(ItemLibrary.rune.soul.rune.drops(3), 5f)
            }
            apply {
                val coin = ItemLibrary.coin
                // Smaller coin stacks are more likely: weights 27, 14 and 1 out of this group's
                // 42.
                weighted(coin.drops(270), 27f)
                weighted(coin.drops(550), 14f)
                weighted(coin.drops(990), 1f)
            }
            weighted(ItemLibrary.metal.rune.limbs, 5f)
            weighted(ItemLibrary.metal.adamant.bar.drops(2), 3f)
            // Bare string keys like this one and mob.gems are passed as is, just as
            // mob.dragonBones is in the primary list.
            weighted("mob.rare", 2f)
            weighted("mob.gems", 3f)
        }
    }
}
