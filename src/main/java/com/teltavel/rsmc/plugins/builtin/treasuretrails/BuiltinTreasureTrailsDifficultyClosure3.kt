/*
 * Registers a clue difficulty under its name, with a capitalised display text, a colour, two step
 * counts and a drop of the item that getItem builds.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.capitalized
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.treasuretrails.ClueDifficulties
import com.teltavel.rsmc.treasuretrails.ClueDifficulty
import com.teltavel.rsmc.util.text
import net.minecraft.world.item.ItemStack

// A difficulty: its name, colour, number of steps, and the casket it rewards
internal class BuiltinTreasureTrailsDifficultyClosure3(
    private val name: String,
    private val color: Int,
    private val steps: Pair<Int, Int>,
    private val getItem: () -> ItemStack,
) : (ClueDifficulties, PluginLoadingContext) -> Unit {
    override fun invoke(difficulties: ClueDifficulties, context: PluginLoadingContext) {
        // steps.first and steps.second are passed in that order, so steps of 2 to 4 pass 2 then 4.
        // getItem is called fresh on every invoke.
        difficulties[name] = ClueDifficulty(text(name.capitalized()), color, steps.first, steps.second, getItem().drops())
    }
}
