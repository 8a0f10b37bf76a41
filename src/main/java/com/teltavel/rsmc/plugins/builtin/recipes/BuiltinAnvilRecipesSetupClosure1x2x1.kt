package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// Repairing with a metal needs its smithing level and gives its experience
internal class BuiltinAnvilRecipesSetupClosure1x2x1(private val level: Int, private val xp: Double) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) = with(builder) {
        Skills.SMITHING += level to xp
    }
}
