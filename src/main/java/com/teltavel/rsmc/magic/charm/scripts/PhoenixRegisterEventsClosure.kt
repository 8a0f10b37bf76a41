/*
 * Forwards each AttackEvent.OnAttacked and its charm context to onDamaged of the Phoenix instance
 * it was built with.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.event.combat.AttackEvent

internal class PhoenixRegisterEventsClosure(private val phoenix: Phoenix) : (CharmEventContext, AttackEvent.OnAttacked) -> Unit {
    override fun invoke(context: CharmEventContext, event: AttackEvent.OnAttacked) = phoenix.onDamaged(context, event)
}
