/*
 * Registers one builtin on DropTables whose block rebuilds the shared God Wars tables on each
 * plugin load. Table names come from the companion constants and the hilt and unique functions, so
 * other plugins, such as the Zaros bodyguard table, refer to them by the same strings.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin

/** The drop tables the God Wars bosses and bodyguards share: rares, gems, godsword shards, and each god's hilt and armour. */
class GodWarsShared : BuiltinPlugin {
    override fun setup() {
        DropTables.builtin {
            this[RARE] = "mob.rare"
            this[GEM] = "mob.gems"
            this[BOSS_SHARD] = ItemLibrary.godswordShard.drops(announce = true)
            invoke(BODYGUARD_SHARD) {
                weighted(ItemLibrary.godswordShard.drops(announce = true), 1f)
                // Weights 1 and 9 total 10, so the shard takes a tenth of this table's weight.
                weighted(EMPTY_DROP, 9f)
            }
            ItemLibrary.god.forEach { god ->
                val kit = god.godWars ?: return@forEach
                this[hilt(god.materialName)] = kit.hilt.drops(announce = true)
                invoke(unique(god.materialName)) {
                    kit.armorItems.forEach { weighted(it.drops(announce = true), 1f) }
                }
            }
        }
    }

    companion object {
        const val RARE = "gw.rare"
        const val GEM = "gw.gem"
        const val BOSS_SHARD = "gw.shard.boss"
        const val BODYGUARD_SHARD = "gw.shard.bodyguard"

        /**
         * A material name "x" gives "gw.hilt.x"; unique below gives "gw.unique.x".
         */
        fun hilt(god: String) = "gw.hilt.$god"
        fun unique(god: String) = "gw.unique.$god"
    }
}
