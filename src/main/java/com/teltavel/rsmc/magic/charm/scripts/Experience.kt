/*
 * Adds bonus experience in proportion to the base gain and the charm's power, but only for gains
 * at or above a threshold. It then spends charges per point of base experience. CODEC reads the
 * three doubles in constructor order.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.skill.BonusExpEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import kotlin.math.ceil

class Experience(
    internal val chargePerExp: Double,
    internal val expScale: Double,
    internal val threshold: Double
) : CharmScript {

    override fun registerEvents(charm: Charm) {
        charm[BonusExpEvent::class] = ::onExpGain
    }

    internal fun onExpGain(context: CharmEventContext, event: BonusExpEvent) {
        if (event.originalExp < threshold) return
        // Adds to any bonus already on the event; e.g. 10 base exp with expScale 0.2 and power 0.5
        // adds 1.0.
        event.bonusExp = event.bonusExp + event.originalExp * (expScale * context.power)
        // The charge cost ignores power and rounds up: 10 base exp at 0.25 per exp costs ceil(2.5)
        // = 3.
        context.useCharges(ceil(event.originalExp * chargePerExp).toInt())
    }

    companion object {
        val CODEC: MapCodec<Experience> = mapCodec {it.group(
            Codec.DOUBLE.fieldOfFor(Experience::chargePerExp),
            Codec.DOUBLE.fieldOfFor(Experience::expScale),
            Codec.DOUBLE.fieldOfFor(Experience::threshold)
            ).apply(it, ::Experience)
        }
    }
}
