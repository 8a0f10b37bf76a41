package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

/**
 * Goes off of the [GemItemKit] gem crafting
 * requirement
 *
 * based on level of [kit]
 * 100% of [kit] xp
 */
internal class BuiltinCombinationRecipesSetupClosure1x6x3(private val kit: GemItemKit) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) {
        // Same crafting entry as BuiltinCombinationRecipesSetupClosure1x6x2: the kit's level and
        // experience pass through unchanged.
        with(builder) { Skills.CRAFTING += kit.level to kit.experience }
    }
}
