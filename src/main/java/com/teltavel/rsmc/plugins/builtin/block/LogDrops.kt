/*
 * Registers drop tables for log blocks. Each log drops a block (by default itself) plus a roll on
 * the shared log nest table, and that roll carries a CheckBlockPlacement script for "placedLogs".
 * The nest table is defined once under LOG_NEST and every log drop refers to it by that key.
 */
package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import net.minecraft.world.level.block.Block

class LogDrops : BuiltinPlugin {
    /**
     * drop defaults to the log itself; only the generic log passes a different block.
     */
    private fun DropTables.makeFor(log: Block, drop: Block = log) {
        set(
            log, listOf(
                drop.drops(),
                LOG_NEST.drops(scripts = listOf(CheckBlockPlacement("placedLogs")))
            ).drops()
        )
    }

    override fun setup() {
        DropTables.builtin { _ ->
            // Log Nests
            invoke(LOG_NEST) {
                // Weights 19 and 1 sum to 20, so the bird nest takes 1 part in 20 and the empty
                // drop the other 19.
                EMPTY_DROP.weighted(19f)
                ItemLibrary.birdNest.weighted(1f)
            }

            // Logs
            makeFor(ItemLibrary.log, ItemLibrary.wood.common.log)
            // Both the plain and the stripped log of each wood get the same drop setup.
            ItemLibrary.wood.forEach {
                makeFor(it.log)
                makeFor(it.strippedLog)
            }
            ItemLibrary.vanillaWood.forEach {
                makeFor(it.log)
                makeFor(it.strippedLog)
            }
        }
    }

    companion object {
        const val LOG_NEST = "log.nest"
    }
}
