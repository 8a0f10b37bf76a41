/*
 * Holds the loaded clues, decoded with Clue.CODEC, with ClueDifficulties as its one declared
 * dependency. It picks a weighted random clue from only those valid for a given difficulty.
 */
package com.teltavel.rsmc.treasuretrails

import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.util.getRandomItem
import java.util.Random
import kotlin.random.asKotlinRandom

object Clues : DataManager<Clue>(Clue.CODEC) {
    override val dependencies = listOf(ClueDifficulties)

    fun getRandomForDifficulty(random: Random, difficulty: ClueDifficulty): Clue? {
        return filter { it.isValidForDifficulty(difficulty) }.getRandomItem(
            random.asKotlinRandom(),
            weight = CluesGetRandomForDifficultyClosure2,
            roll = CluesGetRandomForDifficultyClosure3
        )
    }
}
