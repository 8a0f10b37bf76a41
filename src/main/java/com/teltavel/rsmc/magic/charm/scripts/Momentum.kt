/*
 * Speeds up block breaking for the charm's entity and spends charges for each block actually
 * broken. registerEvents binds two separate closures. BreakSpeed events feed onEfficiency, which
 * only multiplies speed and costs nothing. BreakEvent feeds onBlockBreak, which only spends
 * charges. CODEC reads charges and scale.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.event.world.BlockEvent

class Momentum(private val charges: Int, private val scale: Double) : CharmScript {

    override fun registerEvents(charm: Charm) {
        charm[PlayerEvent.BreakSpeed::class] = MomentumRegisterEventsClosure(this)
        charm[BlockEvent.BreakEvent::class] = MomentumRegisterEventsClosure2(this)
    }

    internal fun onEfficiency(context: CharmEventContext, event: PlayerEvent.BreakSpeed) {
        // Multiplies rather than sets, so earlier changes to newSpeed are kept; power 2 and scale
        // 0.25 give a factor of 1.5.
        event.newSpeed *= 1f + (context.power * scale).toFloat()
    }

    internal fun onBlockBreak(context: CharmEventContext, event: BlockEvent.BreakEvent) {
        context.useCharges(charges)
    }

    companion object {
        val CODEC: MapCodec<Momentum> = mapCodec {
            it.group(
                ExtraCodecs.f_144628_.fieldOfFor(Momentum::charges),
                Codec.DOUBLE.fieldOfFor(Momentum::scale),
            ).apply(it, ::Momentum)
        }
    }
}
