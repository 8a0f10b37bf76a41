package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// An artisan table is crafted at any level and gives construction experience
internal object ItemLibraryClosure7x3 : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(requirements: MapBuilder<Skill, Pair<Int, Double>>) {
        with(requirements) { Skills.CONSTRUCTION += 1 to 10.0 }
    }
}
