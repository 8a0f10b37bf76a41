package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.plusAssign

/**
 * The reward of a finished clue: as many rolls on the difficulty's table as it had steps, and, for the
 * difficulties with a [chance], a one in [chance] shot at a master clue.
 */
internal class BuiltinTreasureTrailsDifficultyGetDropClosure(
    private val name: String,
    private val steps: Pair<Int, Int>,
    private val chance: Float?,
) : () -> Drop {
    override fun invoke(): Drop {
        val rolls = "tt.$name".drops(steps.first, steps.second)
        val masterClue = chance?.let {
            dropTable {
                weighted(ItemLibrary.clueScroll.stack { plusAssign("difficulty", "master") }, 1f)
                weighted(EMPTY_DROP, it - 1f)
            }.drops()
        }
        return listOfNotNull(rolls, masterClue).drops()
    }
}
