/*
 * Adds constitution 16, attack 4, strength 8 and defence 3 to the builder through its += operator,
 * using the shared Skills entries.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal object CrawlingHandSetupClosure1x1x1x1 : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        Skills.CONSTITUTION += 16
        Skills.ATTACK += 4
        Skills.STRENGTH += 8
        Skills.DEFENCE += 3
    }
}
