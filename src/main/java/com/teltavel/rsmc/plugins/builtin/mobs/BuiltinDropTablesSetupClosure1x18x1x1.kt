/*
 * Each instance builds a two-entry table: a clue scroll stack tagged with its difficulty, and an
 * empty drop. The weights are 1 and 127, for a total of 128.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.ItemClueScroll
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.util.plusAssign

/**
 * Rarely drops a clue scroll tagged with the given difficulty, otherwise nothing.
 */
class BuiltinDropTablesSetupClosure1x18x1x1(private val clueScroll: ItemClueScroll, private val difficulty: String) : (DropTables.Builder) -> Unit {
    companion object {
        private const val CLUE_WEIGHT = 1f
        private const val EMPTY_WEIGHT = 127f
    }

    override fun invoke(builder: DropTables.Builder) {
        // The difficulty string is stored on the stack under the key difficulty as the stack is
        // built, and then drops() wraps it as a drop.
        builder.weighted(clueScroll.stack { plusAssign("difficulty", difficulty) }.drops(), CLUE_WEIGHT)
        builder.weighted(EMPTY_DROP, EMPTY_WEIGHT)
    }

}
