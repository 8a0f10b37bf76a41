/*
 * Sever is a special attack that only reacts to attacks, passing the event's damage step a closure
 * built from that event.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript

class Sever() : SpecialAttackScript {

    override fun onAttack(event: AttackEvent.OnAttack) {
        event.damage(SeverOnAttackClosure(event))

    }
}
