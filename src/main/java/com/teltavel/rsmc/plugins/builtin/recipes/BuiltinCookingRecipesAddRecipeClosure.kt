/*
 * Gives the builder one COOKING entry pairing the level and experience passed in; level 15 with
 * 50.0 becomes 15 to 50.0.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class BuiltinCookingRecipesAddRecipeClosure(private val level: Int, private val experience: Double) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) = with(builder) {
        Skills.COOKING += level to experience
    }
}
