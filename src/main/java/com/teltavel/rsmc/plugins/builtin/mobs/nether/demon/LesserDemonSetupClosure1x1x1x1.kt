/*
 * Skill levels for the lesser demon, read through the constructor's skills value. Constitution is
 * 79, and attack, strength and defence fall between 68 and 71, the lowest of the three demon
 * closures.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether.demon

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class LesserDemonSetupClosure1x1x1x1(private val skills: Skills) : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        skills.CONSTITUTION += 79
        skills.ATTACK += 68
        skills.STRENGTH += 70
        skills.DEFENCE += 71
    }
}
