/*
 * Puts fishing at level 1 with 1.0 experience into the skill requirement map it is handed, unlike
 * the zero-experience fishing gates.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal object BuiltinFishingSetupReq1expClosure1x1 : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(requirements: MapBuilder<Skill, Pair<Int, Double>>) = with(requirements) {
        Skills.FISHING += 1 to 1.0
    }
}
