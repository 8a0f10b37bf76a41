package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

/**
 * Provides the base level, and experience
 * requirement for herblore recipes.
 *
 * Level 0
 * 5 Experience
 */
internal object BuiltinCombinationRecipesSetupClosure1x3 : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) {
        // Constant pair with no kit input: every recipe using this object gets this same herblore
        // entry.
        with(builder) { Skills.HERBLORE += 0 to 5.0 }
    }
}
