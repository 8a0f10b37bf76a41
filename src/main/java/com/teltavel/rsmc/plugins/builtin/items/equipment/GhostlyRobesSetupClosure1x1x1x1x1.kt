/*
 * Fills a skill-to-number map with a single entry, Magic at 50, through the builder's += operator.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal object GhostlyRobesSetupClosure1x1x1x1x1 : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        Skills.MAGIC += 50
    }
}
