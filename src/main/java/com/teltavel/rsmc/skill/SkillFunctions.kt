package com.teltavel.rsmc.skill

import kotlin.math.floor
import kotlin.math.pow

/**
 * RuneScape's experience curve: level 1 at 0 xp, level 99 at 13,034,431 xp.
 */
object SkillFunctions {
    const val MAX_LEVEL = 99

    // XP_TABLE[level] = experience needed for the level; computed up to a level past the maximum
    private val XP_TABLE: DoubleArray = DoubleArray(MAX_LEVEL + 2).also { table ->
        var points = 0.0
        for (level in 2 until table.size) {
            points += floor(level - 1 + 300.0 * 2.0.pow((level - 1) / 7.0))
            table[level] = floor(points / 4)
        }
        table[0] = 0.0
    }

    fun getXpForLevel(level: Int): Double = XP_TABLE[level.coerceIn(1, XP_TABLE.size - 1)]

    fun getLevelFromXp(xp: Double): Int {
        var level = 1
        while (level < MAX_LEVEL && XP_TABLE[level + 1] <= xp) level++
        return level
    }
}
