/*
 * Adds a single smithing entry to the builder through its += operator: level 70 paired with 100.0
 * experience.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// Repairing barrows equipment with ancient bars
internal object BuiltinAnvilRecipesAddBarrowsRepairRecipesClosure : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) = with(builder) {
        Skills.SMITHING += 70 to 100.0
    }
}
