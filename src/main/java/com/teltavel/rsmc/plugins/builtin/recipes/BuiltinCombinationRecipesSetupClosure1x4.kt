package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

/**
 * Provides the base level, and experience
 * requirement for fletching recipes.
 *
 * Level 0
 * 1 Experience
 */
internal object BuiltinCombinationRecipesSetupClosure1x4 : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) {
        with(builder) { Skills.FLETCHING += 0 to 1.0 }
    }
}
