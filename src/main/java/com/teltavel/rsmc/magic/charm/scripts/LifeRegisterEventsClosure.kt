/*
 * Forwards each AttackEvent.OnAttacked and its charm context to onDamaged of the Life instance it
 * was built with.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.event.combat.AttackEvent

internal class LifeRegisterEventsClosure(private val life: Life) : (CharmEventContext, AttackEvent.OnAttacked) -> Unit {
    override fun invoke(context: CharmEventContext, event: AttackEvent.OnAttacked) = life.onDamaged(context, event)
}
