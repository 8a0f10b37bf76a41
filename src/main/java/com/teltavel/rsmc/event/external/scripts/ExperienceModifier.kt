/*
 * Multiplies the experience in each ModifyExpEvent by a per-skill factor, falling back to one
 * global multiplier. registerEvents hooks onExp into the handler. CODEC treats both fields as
 * optional, so an empty config gives a multiplier of 1.0 and no per-skill entries, which leaves
 * experience unchanged.
 */
package com.teltavel.rsmc.event.external.scripts

import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.event.external.EventHandlerScript
import com.teltavel.rsmc.event.external.ScriptEventHandler
import com.teltavel.rsmc.event.skill.ModifyExpEvent
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

class ExperienceModifier(
    private val multiplier: Double,
    private val bySkill: Map<Skill, Double>
) : EventHandlerScript {
    override fun registerEvents(handler: ScriptEventHandler) {
        handler.set<ModifyExpEvent>(::onExp)
    }

    private fun onExp(event: ModifyExpEvent) {
        // The lookup is keyed by skill.skillBase. For example, with bySkill {X: 2.0} and
        // multiplier 0.5, 10 exp in X becomes 20, and 10 exp in any other skill becomes 5.
        event.exp *= bySkill[event.skill.skillBase] ?: multiplier
    }

    companion object {
        val CODEC: MapCodec<ExperienceModifier> = mapCodec {
            it.group(
                Codec.DOUBLE.optionalFor(ExperienceModifier::multiplier, 1.0),
                Codec.unboundedMap(Skills.codec, Codec.DOUBLE).optionalFor(ExperienceModifier::bySkill, emptyMap())
            ).apply(it, ::ExperienceModifier)
        }
    }
}
