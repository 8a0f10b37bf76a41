/*
 * Skill levels for the polar bear, read through the constructor's skills value. The four entries
 * match the abyssal leech's, with strength and constitution on top at 35.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.neutral

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class PolarBearSetupClosure1x1x1x1(private val skills: Skills) : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        skills.CONSTITUTION += 35
        skills.ATTACK += 30
        skills.STRENGTH += 35
        skills.DEFENCE += 20
    }
}
