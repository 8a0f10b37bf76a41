/*
 * Skill levels for the abyssal walker, entered with the builder's += on Skill keys. Its
 * constitution of 95 and defence of 60 sit well above the leech's 35 and 20.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal object AbyssalWalkerSetupClosure1x1x1 : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        Skills.CONSTITUTION += 95
        Skills.ATTACK += 70
        Skills.STRENGTH += 75
        Skills.DEFENCE += 60
    }
}
