/*
 * Puts farming at level 1 with the experience passed in into the skill requirement map, so each
 * crop can share this closure.
 */
package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// The farming experience given for each harvested item
internal class FarmingDropsMakeForPickClosure(private val xp: Double) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(requirements: MapBuilder<Skill, Pair<Int, Double>>) = with(requirements) {
        Skills.FARMING += 1 to xp
    }
}
