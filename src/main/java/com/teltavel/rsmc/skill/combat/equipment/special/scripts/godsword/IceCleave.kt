/*
 * Special attack whose only setting is a tick count decoded from a single integer; on attack it
 * hands the event and itself to IceCleaveOnAttackClosure as the damage callback.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import com.mojang.serialization.Codec

class IceCleave(val ticks: Int) : SpecialAttackScript {

    override fun onAttack(event: AttackEvent.OnAttack) {
        event.damage(IceCleaveOnAttackClosure(event, this@IceCleave))
    }

    companion object {
        val CODEC = Codec.INT.singleValue(::IceCleave, IceCleave::ticks)
    }

}
