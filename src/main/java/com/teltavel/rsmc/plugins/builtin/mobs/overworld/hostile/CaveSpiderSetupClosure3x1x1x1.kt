/*
 * Skill levels for the cave spider, read through the constructor's skills value. Attack 8 is its
 * highest entry and exceeds its constitution of 5.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class CaveSpiderSetupClosure3x1x1x1(private val skills: Skills) : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        skills.CONSTITUTION += 5
        skills.ATTACK += 8
        skills.STRENGTH += 7
        skills.DEFENCE += 4
    }
}
