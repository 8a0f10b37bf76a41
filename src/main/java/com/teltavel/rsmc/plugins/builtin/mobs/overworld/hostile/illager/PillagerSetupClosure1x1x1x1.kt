/*
 * Skill levels for the pillager, read through the constructor's skills value. Ranged 45 is its
 * only offensive skill, and there is no attack or strength entry at all.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class PillagerSetupClosure1x1x1x1(private val skills: Skills) : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        skills.CONSTITUTION += 40
        skills.RANGED += 45
        skills.DEFENCE += 30
    }
}
