/*
 * Gives the builder one fixed SMITHING entry, level 80 paired with 200.0 experience, with no
 * constructor inputs to vary it.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// Joining the godsword shards into a blade
internal object BuiltinAnvilRecipesSetupClosure1x5 : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) = with(builder) {
        Skills.SMITHING += 80 to 200.0
    }
}
