/*
 * Puts slayer at the given level with 0.0 experience into the skill requirement map it is handed,
 * so the level gates without granting experience.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class BuiltinHelpersAddMonsterWithTaskClosure2x1(private val slayerLevel: Int) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(requirements: MapBuilder<Skill, Pair<Int, Double>>) = with(requirements) {
        Skills.SLAYER += slayerLevel to 0.0
    }
}
