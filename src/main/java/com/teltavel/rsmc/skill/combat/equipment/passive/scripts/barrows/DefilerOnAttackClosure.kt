package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.event.combat.AttackEvent

/** The attack hits through the target's defence. */
internal object DefilerOnAttackClosure : (AttackEvent.Data) -> Unit {
    override fun invoke(data: AttackEvent.Data) {
        data.hitTest.value = 0.0
    }
}
