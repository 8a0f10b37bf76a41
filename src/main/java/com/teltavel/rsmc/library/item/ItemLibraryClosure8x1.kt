package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// Water is the base of the simplest potions: no level needed
internal object ItemLibraryClosure8x1 : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(requirements: MapBuilder<Skill, Pair<Int, Double>>) {
        with(requirements) { Skills.HERBLORE += 1 to 0.0 }
    }
}
