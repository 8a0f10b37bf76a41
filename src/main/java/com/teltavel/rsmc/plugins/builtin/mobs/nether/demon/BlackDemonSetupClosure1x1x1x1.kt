/*
 * Skill levels for the black demon, read through the constructor's skills value. At 145 to 157
 * each, they are roughly double the greater demon's 76 to 87.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether.demon

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class BlackDemonSetupClosure1x1x1x1(private val skills: Skills) : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        skills.CONSTITUTION += 157
        skills.ATTACK += 145
        skills.STRENGTH += 148
        skills.DEFENCE += 152
    }
}
