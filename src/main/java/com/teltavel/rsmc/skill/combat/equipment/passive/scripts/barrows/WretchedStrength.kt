/*
 * Passive effect that, on each attack, passes the event wrapped in a
 * WretchedStrengthOnAttackClosure to the event's modify method and returns its result.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript

class WretchedStrength : PassiveEffectScript {

    override fun onAttack(event: AttackEvent.OnAttack) =
        event.modify(WretchedStrengthOnAttackClosure(event))

}
