/*
 * Passes a Skill-to-Int MapBuilder two skill entries, RANGED with 65 then DEFENCE with 45, each
 * time it is invoked.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal object ThirdAgeRangedClosure1x1x4x1 : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        Skills.RANGED += 65
        Skills.DEFENCE += 45
    }
}
