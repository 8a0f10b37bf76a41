package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.Modifier

/** The attack deals more damage the more health the attacker is missing. */
internal class WretchedStrengthOnAttackClosure(private val event: AttackEvent.OnAttack) : (AttackEvent.Data) -> Unit {
    override fun invoke(data: AttackEvent.Data) {
        val entity = event.entity
        val missing = 1.0 - entity.m_21223_() / entity.m_21233_()
        if (missing > 0) data.amount += Modifier("barrows", missing)
    }
}
