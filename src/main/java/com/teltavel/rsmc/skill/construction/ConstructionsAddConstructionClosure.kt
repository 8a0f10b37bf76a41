/*
 * Puts Construction, mapped to the captured level and experience, into a skill map builder when
 * invoked.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class ConstructionsAddConstructionClosure(private val level: Int, private val xp: Double) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) {
        // The pair holds the level first and the experience second.
        with(builder) { Skills.CONSTRUCTION += level to xp }
    }
}
