package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.treasuretrails.scripts.RandomItems
import com.teltavel.rsmc.plugins.builtin.treasuretrails.scripts.RandomLocation
import com.teltavel.rsmc.treasuretrails.Clue
import com.teltavel.rsmc.treasuretrails.ClueDifficulties
import com.teltavel.rsmc.treasuretrails.Clues
import com.teltavel.rsmc.util.indexedListOf
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.world.level.Level

/**
 * The clue steps of each difficulty: wearing random equipment of the difficulty's level, and digging at a random
 * spot that lies further away the harder the clue.
 */
internal object BuiltinTreasureTrailsCluesClosure : (Clues, PluginLoadingContext) -> Unit {
    private val difficulties = listOf("beginner", "easy", "medium", "hard", "elite", "master")

    override fun invoke(clues: Clues, context: PluginLoadingContext) {
        difficulties.forEachIndexed { tier, name ->
            val difficulty = listOfNotNull(ClueDifficulties[name]).toIndexedList()
            clues["$name.items"] = Clue(1f, 1f, difficulty, indexedListOf(RandomItems(10 + tier * 15, 1, 1 + tier)))
            clues["$name.location"] = Clue(1f, 1f, difficulty, indexedListOf(RandomLocation(250.0 * (tier + 1), indexedListOf(Level.f_46428_))))
        }
    }
}
