/*
 * Adds a runecrafting requirement at the rune kit's level, with its exp value as the experience.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// Crafting the rune at its altar
internal class RuneItemKitClosure1x1x1(private val kit: RuneItemKit) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(requirements: MapBuilder<Skill, Pair<Int, Double>>) = with(requirements) {
        Skills.RUNECRAFTING += kit.level to kit.exp
    }
}
