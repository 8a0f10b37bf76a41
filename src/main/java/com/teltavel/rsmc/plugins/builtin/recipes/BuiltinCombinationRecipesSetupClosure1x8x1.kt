/*
 * Passes the builder one crafting entry that keeps the leather kit's level and reduces its
 * experience.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.library.kit.LeatherItemKit
import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class BuiltinCombinationRecipesSetupClosure1x8x1(private val kit: LeatherItemKit) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) {
        // Kit experience 25.0 gives 20.0.
        with(builder) { Skills.CRAFTING += kit.level to kit.experience * 0.8 } // 80 percent of kit xp
    }
}
