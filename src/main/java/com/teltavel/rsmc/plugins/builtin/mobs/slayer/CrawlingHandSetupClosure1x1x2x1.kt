/*
 * Adds constitution 19, attack 6, strength 10 and defence 5 to the builder through its +=
 * operator, using the shared Skills entries.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal object CrawlingHandSetupClosure1x1x2x1 : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        Skills.CONSTITUTION += 19
        Skills.ATTACK += 6
        Skills.STRENGTH += 10
        Skills.DEFENCE += 5
    }
}
