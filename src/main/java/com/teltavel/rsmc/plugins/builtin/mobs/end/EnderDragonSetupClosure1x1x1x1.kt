/*
 * Skill levels for the ender dragon, read through the constructor's skills value. Constitution is
 * 400 and attack, strength, defence and magic are 300 each, the highest levels entered in these
 * mob closures.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.end

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class EnderDragonSetupClosure1x1x1x1(private val skills: Skills) : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) = with(builder) {
        skills.CONSTITUTION += 400
        skills.ATTACK += 300
        skills.STRENGTH += 300
        skills.DEFENCE += 300
        skills.MAGIC += 300
    }
}
