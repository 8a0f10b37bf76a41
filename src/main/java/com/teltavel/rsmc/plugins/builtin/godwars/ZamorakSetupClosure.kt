/*
 * Builds two weighted drop tables, a boss table and a bodyguard table, each registered under a
 * string id. Entries are item drops with fixed or ranged quantities, noted items, string ids of
 * other tables, or a nested table. Each entry carries a float weight.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext

/**
 * As an object that implements the two-argument function type, it can be handed around as a plain
 * function value and run by calling it with a DropTables and a context.
 */
internal object ZamorakSetupClosure : (DropTables, PluginLoadingContext) -> Unit {
    override fun invoke(dropTables: DropTables, context: PluginLoadingContext) {
        // The weights in this block add up to 127, so the coins entry holds 33 of that 127.
        dropTables("gw.boss.zamorak") {
            // adamant arrows 295-300
            weighted(ItemLibrary.metal.adamant.arrow.drops(295, 300), 8f)

            // adamant chestplate
            weighted(ItemLibrary.metal.adamant.chestplate, 8f)

            // rune scimitar
            weighted(ItemLibrary.metal.rune.scimitar, 8f)

            // rune legs table
            weighted(ItemLibrary.metal.rune.legsTable, 7f)

            // dragon dagger
            weighted(ItemLibrary.metal.dragon.dagger.drops(announce = true), 2f)

            // super potion 3-pack
            weighted(
                listOf(
                    ItemLibrary.potion.makeSuperPotion(ItemLibrary.fruit.cherry.harvest).drops(),
                    ItemLibrary.potion.makeSuperPotion(ItemLibrary.crop.limpwurt.harvest).drops(),
                    ItemLibrary.potion.makeSuperPotion(ItemLibrary.berry.whiteberry.harvest).drops()
                ).drops(3),
                16f
            )

            // coins 19500-20000
            weighted(ItemLibrary.coin.drops(19500, 20000), 33f)

            // lantadyme
            val lantadyme = ItemLibrary.herb.lantadyme
            // Lantadyme appears as two separate entries, each weighted 8. This one gives 10 noted
            // herbs and the next gives 3 seeds, so they count as separate outcomes and are not
            // dropped together.
            weighted(lantadyme.harvest.noted(10), 8f)
            weighted(lantadyme.seed.drops(3), 8f)

            // 8.0 death rune 120-125
            weighted(ItemLibrary.rune.death.rune.drops(120, 125), 8f)

            // 8.0 blood rune 80-85
            weighted(ItemLibrary.rune.blood.rune.drops(80, 85), 8f)

            // 8.0 rare table
            weighted("gw.rare", 8f)

            // 2.0 gem table
            weighted("gw.gem", 2f)

            // 1.0 shard, hilt and unique tables
            weighted("gw.shard.boss", 1f)
            // These entries name other tables by id only. The shard table is shared with the wider
            // boss key, while the hilt and unique ids are specific to this boss.
            weighted("gw.hilt.zamorak", 1f)
            weighted("gw.unique.zamorak", 1f)
        }
        // The weights here also add up to 127. The two super potions are added as single items,
        // not as the three-potion bundle used in the boss table.
        dropTables("gw.bodyguard.zamorak") {
            // 1.0 bodyguard shard
            weighted("gw.shard.bodyguard", 1f)

            // 1.0 nested table
            weighted(dropTable(ZamorakSetupClosure1x2x1), 1f)

            // 8.0 steel darts 95-100
            weighted(ItemLibrary.metal.steel.dart.drops(95, 100), 8f)

            // 7.0 steel arrows 95-100
            weighted(ItemLibrary.metal.steel.arrow.drops(95, 100), 7f)

            // 8.0 death runes 5-10
            weighted(ItemLibrary.rune.death.rune.drops(5, 10), 8f)

            // 8.0 blood runes 5-10
            weighted(ItemLibrary.rune.blood.rune.drops(5, 10), 8f)

            // 8.0 shark spirits 3
            weighted(ItemLibrary.fish.shark.getSpirits(3), 8f)

            // 8.0 monkfish spirits 2
            weighted(ItemLibrary.fish.monkfish.getSpirits(2), 8f)

            // 66.0 coins 1000-1100
            weighted(ItemLibrary.coin.drops(1000, 1100), 66f)

            // 8.0 limpwurt root noted 5
            weighted(ItemLibrary.crop.limpwurt.harvest.noted(5), 8f)

            // 2.0 cherry super potion
            weighted(ItemLibrary.potion.makeSuperPotion(ItemLibrary.fruit.cherry.harvest), 2f)

            // 2.0 limpwurt super potion
            weighted(ItemLibrary.potion.makeSuperPotion(ItemLibrary.crop.limpwurt.harvest), 2f)
        }
    }
}
