/*
 * Adds a ranged level requirement equal to the kit's usage level, read each time the closure runs.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentClosure1x1x2x1(private val kit: MetalItemKit) : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(skills: MapBuilder<Skill, Int>) = with(skills) { Skills.RANGED += kit.usageLevel }
}
