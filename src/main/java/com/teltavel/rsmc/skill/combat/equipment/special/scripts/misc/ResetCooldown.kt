/*
 * Special attack script whose attack step zeroes a field on the other entity and sets the
 * attacker's lastAttack cooldown to zero.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc

import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript

class ResetCooldown : SpecialAttackScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        resetCooldown(event)
    }

    companion object {
        /**
         * Sits in the companion object, so it can be called without a ResetCooldown instance.
         */
        fun resetCooldown(event: AttackEvent.OnAttack) {
            event.attack {
                event.other.f_19802_ = 0
                event.entity.setCooldown("lastAttack", 0L)
            }
        }
    }
}
