/*
 * Fills a skill-to-number map through the builder's += operator: Constitution, Ranged and Defence
 * get 100, and Attack gets 1.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal object BarrowsBuiltinSetupClosure3x2x1 : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        Skills.CONSTITUTION += 100
        Skills.RANGED += 100
        Skills.DEFENCE += 100
        Skills.ATTACK += 1
    }
}
