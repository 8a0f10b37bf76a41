/*
 * Adds a mining requirement at the ore kit's level, with its full experience, to the requirements
 * map it is given.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// Mining the ore
internal class OreItemKitClosure1x1(private val kit: OreItemKit) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(requirements: MapBuilder<Skill, Pair<Int, Double>>) = with(requirements) {
        Skills.MINING += kit.level to kit.experience
    }
}
