/*
 * Gives a requirements builder one THIEVING entry pairing the given level and xp; level 40 with xp
 * 90.0 becomes 40 to 90.0.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class BuiltinPickpocketsMakeClosure2x1(private val level: Int, private val xp: Double) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(requirements: MapBuilder<Skill, Pair<Int, Double>>) = with(requirements) {
        Skills.THIEVING += level to xp
    }
}
