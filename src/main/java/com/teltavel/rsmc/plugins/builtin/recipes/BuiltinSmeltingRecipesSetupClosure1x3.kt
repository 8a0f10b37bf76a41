/*
 * Maps the crafting skill to level 1 and 20.0 experience in the builder it is handed, as a fixed
 * smelting requirement.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal object BuiltinSmeltingRecipesSetupClosure1x3 : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) = with(builder) {
        Skills.CRAFTING += 1 to 20.0
    }
}
