/*
 * Holds the OnAttack event so that the raw callback can reach its entity.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.event.combat.AttackEvent

/** The attacker heals by the damage dealt. */
internal class InfestationOnAttackClosure(private val event: AttackEvent.OnAttack) : (AttackEvent.Raw) -> Unit {
    override fun invoke(raw: AttackEvent.Raw) {
        // Zero or negative amounts make no call, and the amount is narrowed to Float.
        if (raw.amount > 0) event.entity.m_5634_(raw.amount.toFloat())
    }
}
