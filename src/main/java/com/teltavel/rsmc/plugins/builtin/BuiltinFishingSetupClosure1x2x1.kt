package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// Boots stop being fished up from this level on
internal object BuiltinFishingSetupClosure1x2x1 : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(requirements: MapBuilder<Skill, Pair<Int, Double>>) = with(requirements) {
        Skills.FISHING += 16 to 0.0
    }
}
