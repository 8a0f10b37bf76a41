/*
 * Adds a Mining entry pairing 45 with 70.0 to a skill map builder, using the builder's +=
 * operator.
 */
package com.teltavel.rsmc.block.plugin

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal object BuiltinVanillaBlocksSetupClosure2x3 : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(breakBlock: MapBuilder<Skill, Pair<Int, Double>>) {
        with(breakBlock) { Skills.MINING += 45 to 70.0 }
    }
}
