package com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent

/** A hit turns off the target's protection (overhead) prayers. */
internal class SeverOnAttackClosure(private val event: AttackEvent.OnAttack) : (AttackEvent.Raw) -> Unit {
    override fun invoke(raw: AttackEvent.Raw) {
        if (raw.amount <= 0) return
        event.other.rsmc.prayer.deactivate { it.overhead }
    }
}
