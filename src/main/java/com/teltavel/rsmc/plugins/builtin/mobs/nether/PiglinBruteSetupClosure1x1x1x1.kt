/*
 * Skill levels for the piglin brute, read through the constructor's skills value. Its attack and
 * strength of 80 each double the plain piglin's 40, and unlike the piglin it has no ranged entry.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class PiglinBruteSetupClosure1x1x1x1(private val skills: Skills) : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        skills.CONSTITUTION += 90
        skills.ATTACK += 80
        skills.STRENGTH += 80
        skills.DEFENCE += 70
    }
}
