package com.teltavel.rsmc.skill

import com.teltavel.rsmc.RSMCConfig
import kotlin.math.floor
import kotlin.math.pow

/**
 * RuneScape's experience curve: level 1 at 0 xp, level 99 at 13,034,431 xp.
 */
object SkillFunctions {
    const val MAX_LEVEL = 99

    // XP_TABLE[level] = experience needed for the level; computed up to a level past the maximum, further on when
    // the curve isn't capped (skills.capExperienceCurve off: levels go on past the maximum)
    @Volatile private var XP_TABLE: DoubleArray = xpTable(MAX_LEVEL + 2)

    private fun xpTable(size: Int): DoubleArray = DoubleArray(size).also { table ->
        var points = 0.0
        for (level in 2 until table.size) {
            points += floor(level - 1 + 300.0 * 2.0.pow((level - 1) / 7.0))
            table[level] = floor(points / 4)
        }
        table[0] = 0.0
    }

    private val capped get() = RSMCConfig.capExperienceCurve.get()

    fun getXpForLevel(level: Int): Double {
        val target = if (capped) level.coerceIn(1, MAX_LEVEL + 1) else level.coerceAtLeast(1)
        val table = XP_TABLE.takeIf { target < it.size } ?: xpTable(target * 2).also { XP_TABLE = it }
        return table[target]
    }

    fun getLevelFromXp(xp: Double): Int {
        var level = 1
        while ((level < MAX_LEVEL || !capped) && getXpForLevel(level + 1) <= xp) level++
        return level
    }
}
