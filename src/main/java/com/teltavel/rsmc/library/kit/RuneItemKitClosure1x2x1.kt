package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// Crafting more than one rune from each essence: no further experience
internal class RuneItemKitClosure1x2x1(private val kit: RuneItemKit) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(requirements: MapBuilder<Skill, Pair<Int, Double>>) = with(requirements) {
        Skills.RUNECRAFTING += kit.multipleLevel to 0.0
    }
}
