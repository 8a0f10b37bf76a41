/*
 * Skill levels for the greater demon, read through the constructor's skills value. Each is 8 to 10
 * above the lesser demon's; for example, constitution is 87 against 79.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether.demon

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class GreaterDemonSetupClosure1x1x1x1(private val skills: Skills) : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        skills.CONSTITUTION += 87
        skills.ATTACK += 76
        skills.STRENGTH += 78
        skills.DEFENCE += 81
    }
}
