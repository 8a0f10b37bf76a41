package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.event.combat.AttackEvent

/** The attack ignores the damage reduction of the target's prayers. */
internal object DefilerOnAttackClosure2 : (AttackEvent.Data) -> Unit {
    override fun invoke(data: AttackEvent.Data) {
        data.amount.remove("prayer")
    }
}
