/*
 * Boosts a special attack's damage by adding one configured Modifier to the attack's amount in the
 * event's modify step. The codec reads that Modifier as the script's only value, and no other
 * state is kept.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import com.mojang.serialization.MapCodec

class DamageBoost(private val modifier: Modifier) : SpecialAttackScript {
    companion object {
        val CODEC: MapCodec<DamageBoost> = Modifier.CODEC.singleValue(::DamageBoost, DamageBoost::modifier)
    }

    override fun onAttack(event: AttackEvent.OnAttack) {
        event.modify {
            amount += modifier
        }
    }
}
