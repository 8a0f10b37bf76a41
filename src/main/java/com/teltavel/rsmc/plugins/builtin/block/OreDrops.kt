/*
 * Registers drop tables for ore blocks. Essence ore drops 8 rune essence, and gem ore drops the
 * item keyed "item.uncutGem". Every other ore drops its own item plus a roll on the shared
 * GEM_SECONDARY table, which is defined once here.
 */
package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.OreItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin

class OreDrops : BuiltinPlugin {
    /**
     * Each ore block pairs its item drop with a reference to the GEM_SECONDARY table.
     */
    private fun DropTables.makeFor(ore: OreItemKit) {
        set(ore.block, listOf(ore.item.drops(), GEM_SECONDARY.drops()).drops())
    }

    override fun setup() {
        DropTables.builtin { _ ->
            // Essence Ores
            set(ItemLibrary.essenceOre, ItemLibrary.runeEssence.drops(8))

            // Gem Ores
            set(ItemLibrary.gemOre, "item.uncutGem".drops())
            invoke(GEM_SECONDARY, OreDropsSetupClosure1x1)

            // Ores
            ItemLibrary.ore.forEach {
                makeFor(it)
            }
        }
    }

    companion object {
        /**
         * Key that both defines the secondary table and lets each ore drop refer to it.
         */
        const val GEM_SECONDARY = "ore.gem.secondary"
    }
}
