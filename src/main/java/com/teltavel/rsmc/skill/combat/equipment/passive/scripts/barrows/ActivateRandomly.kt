/*
 * Gates a passive effect on a random roll. Each check draws a double from the entity's generator
 * and passes when it is at most chance.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

class ActivateRandomly(
    val chance: Double,
) : PassiveEffectScript {
    override fun isActive(event: CombatEvent): Boolean {
        // A fresh roll is drawn on every call. For example, a chance of 1.0 passes whenever
        // nextDouble stays below one.
        return event.entity.m_21187_().nextDouble() <= chance
    }

    companion object {
        /**
         * Built from a single double, which becomes chance.
         */
        val CODEC: MapCodec<ActivateRandomly> =
            singleValue(Codec.DOUBLE, ::ActivateRandomly, ActivateRandomly::chance)
    }
}
