/*
 * Adds a crafting requirement at the kit's level, with the kit's full experience, to the
 * requirements map it is given.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// Crafting the gem into a slayer gem
internal class GemItemKitClosure4x1x1(private val kit: GemItemKit) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(requirements: MapBuilder<Skill, Pair<Int, Double>>) = with(requirements) {
        Skills.CRAFTING += kit.level to kit.experience
    }
}
