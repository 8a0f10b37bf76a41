/*
 * Passes each AttackEvent.OnAttack, with its charm context, on to onDamaged of the Recoil instance
 * it was built with.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.event.combat.AttackEvent

internal class RecoilRegisterEventsClosure(private val recoil: Recoil) : (CharmEventContext, AttackEvent.OnAttack) -> Unit {
    override fun invoke(context: CharmEventContext, event: AttackEvent.OnAttack) = recoil.onDamaged(context, event)
}
