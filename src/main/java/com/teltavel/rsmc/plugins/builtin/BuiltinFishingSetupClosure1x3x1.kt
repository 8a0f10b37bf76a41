/*
 * Puts fishing at level 20 with 0.0 experience into the skill requirement map it is handed, so it
 * gates by level alone.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal object BuiltinFishingSetupClosure1x3x1 : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(requirements: MapBuilder<Skill, Pair<Int, Double>>) = with(requirements) {
        Skills.FISHING += 20 to 0.0
    }
}
