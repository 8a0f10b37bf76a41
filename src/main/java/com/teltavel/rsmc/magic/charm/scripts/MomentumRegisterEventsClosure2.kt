/*
 * Passes each BlockEvent.BreakEvent and its charm context on to onBlockBreak of the Momentum
 * instance it was built with.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.magic.charm.CharmEventContext
import net.minecraftforge.event.world.BlockEvent

internal class MomentumRegisterEventsClosure2(private val momentum: Momentum) : (CharmEventContext, BlockEvent.BreakEvent) -> Unit {
    override fun invoke(context: CharmEventContext, event: BlockEvent.BreakEvent) = momentum.onBlockBreak(context, event)
}
