/*
 * Passive effect that, during an attack, raises the opponent's Strength skill by a fixed number of
 * levels inside the block given to the event's damage call.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

class BlightedAura(
    val levels: Int,
) : PassiveEffectScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        event.damage {
            val target = event.other
            // getOrNull skips targets with no Strength entry. levels goes to boostLevel unchanged,
            // together with the target entity.
            target.rsmc.skills.getOrNull(Skills.STRENGTH)?.boostLevel(levels, target)
        }
    }

    companion object {
        /**
         * Serialized as one integer, which becomes levels.
         */
        val CODEC: MapCodec<BlightedAura> = singleValue(Codec.INT, ::BlightedAura, BlightedAura::levels)
    }
}
