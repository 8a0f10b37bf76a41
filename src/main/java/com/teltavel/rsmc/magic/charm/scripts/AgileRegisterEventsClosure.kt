/*
 * Forwards each RegenerationEvent and charm context it receives to onStaminaRegen of the Agile
 * instance it holds.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.event.RegenerationEvent

internal class AgileRegisterEventsClosure(private val agile: Agile) : (CharmEventContext, RegenerationEvent) -> Unit {
    override fun invoke(context: CharmEventContext, event: RegenerationEvent) = agile.onStaminaRegen(context, event)
}
