/*
 * Passes each AutoInjectHarvest event and charm context straight on to onHarvest of the Infernus
 * instance it holds.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.event.AutoInjectHarvest

internal class InfernusRegisterEventsClosure(private val infernus: Infernus) : (CharmEventContext, AutoInjectHarvest) -> Unit {
    override fun invoke(context: CharmEventContext, event: AutoInjectHarvest) = infernus.onHarvest(context, event)
}
