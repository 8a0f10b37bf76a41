/*
 * Adds constitution 23, attack 8, strength 12 and defence 7 to the builder through its +=
 * operator, using the shared Skills entries.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal object CrawlingHandSetupClosure1x1x3x1 : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        Skills.CONSTITUTION += 23
        Skills.ATTACK += 8
        Skills.STRENGTH += 12
        Skills.DEFENCE += 7
    }
}
