/*
 * Supplies a single skill entry, CONSTITUTION at 10, to a Skill-to-Int MapBuilder whenever it is
 * invoked.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal object PlayerSetupClosure1x1x1 : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        Skills.CONSTITUTION += 10
    }
}
