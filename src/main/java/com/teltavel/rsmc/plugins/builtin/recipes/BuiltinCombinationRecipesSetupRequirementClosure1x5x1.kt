package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

/**
 * Goes off of the [MetalItemKit] metal fletching
 * requirement
 *
 * based on level of [kit] +2
 * 1 xp plus %10 of [kit] xp
 */
internal class BuiltinCombinationRecipesSetupRequirementClosure1x5x1(private val kit: MetalItemKit) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) {
        // Division runs before adding 1.0: level 10 with 40.0 xp gives 12 to 5.0, and 0.0 xp still
        // yields 1.0.
        with(builder) { Skills.FLETCHING += kit.level + 2 to kit.experience / 10 + 1.0 }
    }
}
