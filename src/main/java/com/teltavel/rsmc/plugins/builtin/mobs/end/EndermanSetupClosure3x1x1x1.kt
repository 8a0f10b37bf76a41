/*
 * Skill levels for the enderman, read through the skills value given at construction. Constitution
 * leads, the three melee skills share one value, and there is no magic or ranged entry.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.end

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class EndermanSetupClosure3x1x1x1(private val skills: Skills) : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        skills.CONSTITUTION += 80
        skills.ATTACK += 60
        skills.STRENGTH += 60
        skills.DEFENCE += 60
    }
}
