/*
 * Skill levels for the abyssal leech. Inside with(builder), each += enters a level under a Skill
 * key, and strength and constitution share the top value of 35.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal object AbyssalLeechSetupClosure1x1x1 : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        Skills.CONSTITUTION += 35
        Skills.ATTACK += 30
        Skills.STRENGTH += 35
        Skills.DEFENCE += 20
    }
}
