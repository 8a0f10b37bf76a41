/*
 * Lowers burn odds and cooking time whenever an item is cooked, and spends charges on every cook.
 * onItemCooked scales both CookItemEvent values by the charm's power, which it reads once into a
 * local used by both updates. CODEC decodes the three fields in constructor order.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.skill.CookItemEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs

/**
 * Increases the chance of items not burning by [noBurnScale] and cooking speed by [cooldownScale]
 */
data class Searing(val charges: Int, val noBurnScale: Double, val cooldownScale: Double) : CharmScript {
    override fun registerEvents(charm: Charm): Unit =
        charm.set(CookItemEvent::class, ::onItemCooked)

    internal fun onItemCooked(context: CharmEventContext, event: CookItemEvent) {
        val power = context.power

        // Each value is multiplied by (1 - scale * power) and truncated; e.g. noBurn 50,
        // noBurnScale 0.1 and power 3 give 50 * 0.7 = 35.
        event.noBurn = (event.noBurn * (1 - noBurnScale * power)).toInt()
        event.cooldown = (event.cooldown * (1 - cooldownScale * power)).toInt()

        // The charge count is fixed and does not depend on power, and it is spent only after both
        // values are changed.
        context.useCharges(charges)
    }

    companion object {
        val CODEC: MapCodec<Searing> = mapCodec {
            it.group(
                ExtraCodecs.NON_NEGATIVE_INT.fieldOfFor(Searing::charges),
                Codec.DOUBLE.fieldOfFor(Searing::noBurnScale),
                Codec.DOUBLE.fieldOfFor(Searing::cooldownScale)
            ).apply(it, ::Searing)
        }
    }
}
