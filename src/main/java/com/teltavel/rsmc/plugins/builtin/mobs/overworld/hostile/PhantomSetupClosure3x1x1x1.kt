/*
 * Skill levels for the phantom, read through the constructor's skills value. Attack and strength
 * share 20, which is above defence at 15 and below constitution at 25.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class PhantomSetupClosure3x1x1x1(private val skills: Skills) : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        skills.CONSTITUTION += 25
        skills.ATTACK += 20
        skills.STRENGTH += 20
        skills.DEFENCE += 15
    }
}
