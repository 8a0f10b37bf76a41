/*
 * Skill levels for the piglin, read through the constructor's skills value. Besides constitution
 * and the three melee skills it enters ranged 40, so the piglin has a ranged level where the brute
 * has none.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class PiglinSetupClosure1x1x1x1(private val skills: Skills) : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        skills.CONSTITUTION += 45
        skills.ATTACK += 40
        skills.STRENGTH += 40
        skills.DEFENCE += 35
        skills.RANGED += 40
    }
}
