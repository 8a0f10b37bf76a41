package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

/**
 * Provides the base level, and experience
 * requirement for smithing recipes.
 *
 * Level 0
 * No Experience
 */
internal object BuiltinCombinationRecipesSetupClosure1x2x1 : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) {
        with(builder) { Skills.SMITHING += 0 to 0.0 }
    }
}
