/*
 * Charm script that, on each CatchFishEvent it receives, shortens the cooldown and raises the
 * attempts in proportion to charm power, then spends its charges. Its codec reads a charge count
 * and the two scale factors.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.skill.CatchFishEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs

class Angler(
    private val charges: Int,
    private val cooldownScale: Double,
    private val attemptScale: Double
) : CharmScript {
    companion object {
        val CODEC: MapCodec<Angler> = mapCodec {
            it.group(
                fieldOfFor(ExtraCodecs.f_144628_, Angler::charges),
                fieldOfFor(Codec.DOUBLE, Angler::cooldownScale),
                fieldOfFor(Codec.DOUBLE, Angler::attemptScale)
            ).apply(it, ::Angler)
        }
    }

    override fun registerEvents(charm: Charm) {
        charm.set(CatchFishEvent::class, AnglerRegisterEventsClosure(this))
    }

    internal fun onItemCaught(context: CharmEventContext, event: CatchFishEvent) {
        // With cooldown 100, cooldownScale 0.2 and power 2, this gives 100*0.6 = 60; toInt
        // truncates toward zero.
        event.cooldown = (event.cooldown * (1 - cooldownScale * context.power)).toInt()
        // With attempts 3, attemptScale 0.5 and power 1, this gives 4.5, truncated to 4.
        event.attempts = (event.attempts * (1 + attemptScale * context.power)).toInt()
        // Unlike Agile, charges are spent on every event this handler gets.
        context.useCharges(charges)
    }
}
