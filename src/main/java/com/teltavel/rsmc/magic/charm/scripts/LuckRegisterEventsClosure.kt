/*
 * Passes each AutoInjectHarvest event and its charm context on to onHarvest of the Luck instance
 * it holds.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.event.AutoInjectHarvest

internal class LuckRegisterEventsClosure(private val luck: Luck) : (CharmEventContext, AutoInjectHarvest) -> Unit {
    override fun invoke(context: CharmEventContext, event: AutoInjectHarvest) = luck.onHarvest(context, event)
}
