/*
 * Puts one SMITHING entry into the builder, pairing the constructor's level with 0.0, so the entry
 * carries a level but no experience amount.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// Trimming with a material needs the material's level
internal class BuiltinAnvilRecipesAddTrimRecipeClosure(private val level: Int) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) = with(builder) {
        Skills.SMITHING += level to 0.0
    }
}
