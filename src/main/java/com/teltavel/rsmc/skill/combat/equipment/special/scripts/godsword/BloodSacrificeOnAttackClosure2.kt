package com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword

import com.teltavel.rsmc.event.combat.AttackEvent
import kotlin.math.min

/** The attacker heals by the damage dealt, up to the script's maximum. */
internal class BloodSacrificeOnAttackClosure2(
    private val event: AttackEvent.OnAttack,
    private val script: BloodSacrifice,
) : (AttackEvent.Raw) -> Unit {
    override fun invoke(raw: AttackEvent.Raw) {
        if (raw.amount > 0) event.entity.m_5634_(min(raw.amount.toFloat(), script.maxHealth))
    }
}
