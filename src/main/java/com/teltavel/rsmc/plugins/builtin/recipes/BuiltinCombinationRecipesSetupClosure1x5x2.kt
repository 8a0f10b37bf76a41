package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

/**
 * Goes off of the [MetalItemKit] metal fletching
 * requirement
 *
 * based on level of [kit] +3
 * 100% of [kit] xp
 */
internal class BuiltinCombinationRecipesSetupClosure1x5x2(private val kit: MetalItemKit) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) {
        with(builder) { Skills.FLETCHING += kit.level + 3 to kit.experience }
    }
}
