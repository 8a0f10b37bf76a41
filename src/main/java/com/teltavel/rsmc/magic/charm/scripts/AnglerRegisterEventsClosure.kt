/*
 * Forwards every CatchFishEvent, together with its charm context, to onItemCaught of the Angler it
 * was built with.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.event.skill.CatchFishEvent

internal class AnglerRegisterEventsClosure(private val angler: Angler) : (CharmEventContext, CatchFishEvent) -> Unit {
    override fun invoke(context: CharmEventContext, event: CatchFishEvent) = angler.onItemCaught(context, event)
}
