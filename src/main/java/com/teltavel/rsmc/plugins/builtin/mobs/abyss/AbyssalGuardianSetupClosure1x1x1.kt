/*
 * Supplies four skill entries to a Skill-to-Int MapBuilder in this order: CONSTITUTION 55, ATTACK
 * 45, STRENGTH 50 and DEFENCE 40.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal object AbyssalGuardianSetupClosure1x1x1 : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        Skills.CONSTITUTION += 55
        Skills.ATTACK += 45
        Skills.STRENGTH += 50
        Skills.DEFENCE += 40
    }
}
