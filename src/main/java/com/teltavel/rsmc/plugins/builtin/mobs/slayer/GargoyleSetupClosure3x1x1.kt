/*
 * Adds constitution 105, attack 75, strength 105 and defence 107 to the builder through its +=
 * operator, using the shared Skills entries.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal object GargoyleSetupClosure3x1x1 : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        Skills.CONSTITUTION += 105
        Skills.ATTACK += 75
        Skills.STRENGTH += 105
        Skills.DEFENCE += 107
    }
}
