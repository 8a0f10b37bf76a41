/*
 * Forwards each RegenerationEvent and its charm context to onRegen of the Regeneration instance it
 * holds, adding no logic of its own.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.event.RegenerationEvent

internal class RegenerationRegisterEventsClosure(private val regeneration: Regeneration) : (CharmEventContext, RegenerationEvent) -> Unit {
    override fun invoke(context: CharmEventContext, event: RegenerationEvent) = regeneration.onRegen(context, event)
}
