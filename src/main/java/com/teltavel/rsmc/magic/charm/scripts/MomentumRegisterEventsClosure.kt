/*
 * Forwards each PlayerEvent.BreakSpeed, with its charm context, to onEfficiency of the Momentum
 * instance it holds, for break-speed handling.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.magic.charm.CharmEventContext
import net.minecraftforge.event.entity.player.PlayerEvent

internal class MomentumRegisterEventsClosure(private val momentum: Momentum) : (CharmEventContext, PlayerEvent.BreakSpeed) -> Unit {
    override fun invoke(context: CharmEventContext, event: PlayerEvent.BreakSpeed) = momentum.onEfficiency(context, event)
}
