package com.teltavel.rsmc.skill.prayer.standard.scripts

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent

/** A hit drains a quarter of its damage from the target's prayer. */
internal class SmiteOnAttackClosure(private val event: AttackEvent.OnAttack) : (AttackEvent.Raw) -> Unit {
    override fun invoke(raw: AttackEvent.Raw) {
        if (raw.amount <= 0) return
        val target = event.other
        target.rsmc.prayer.addPoints(target, -raw.amount / 4)
    }
}
