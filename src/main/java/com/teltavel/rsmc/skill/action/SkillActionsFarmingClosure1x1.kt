/*
 * Supplies a SkillRequirements builder block that needs a farming level and gives farming
 * experience.
 */
package com.teltavel.rsmc.skill.action

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class SkillActionsFarmingClosure1x1(private val level: Int, private val plantXp: Double) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) {
        // with(builder) brings the member extension += into scope.
        with(builder) { Skills.FARMING += level to plantXp }
    }
}
