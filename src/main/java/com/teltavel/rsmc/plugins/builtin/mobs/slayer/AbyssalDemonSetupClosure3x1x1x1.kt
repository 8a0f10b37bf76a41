/*
 * Adds constitution 150, attack 97, strength 67 and defence 135 to the builder through its +=
 * operator, taking the skill entries from the Skills instance it was given.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class AbyssalDemonSetupClosure3x1x1x1(private val skills: Skills) : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        skills.CONSTITUTION += 150
        skills.ATTACK += 97
        skills.STRENGTH += 67
        skills.DEFENCE += 135
    }
}
