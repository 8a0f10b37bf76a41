/*
 * Shortens fire-making cooldowns for the charm's holder and spends charges each time. The charm
 * routes each MakeFireEvent to onFireMake, which scales the cooldown by the charm's power; CODEC
 * builds the script from serialized data.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.skill.MakeFireEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs

/**
 * Increase fire making speed by [cooldownScale], using [charges]
 */
data class Scorch(val charges: Int, val cooldownScale: Double) : CharmScript {
    override fun registerEvents(charm: Charm): Unit =
        charm.set(MakeFireEvent::class, ::onFireMake)

    internal fun onFireMake(context: CharmEventContext, event: MakeFireEvent) {
        // The cooldown is multiplied by (1 - cooldownScale * power) and then truncated; e.g.
        // cooldown 40, cooldownScale 0.25 and power 2 give 40 * 0.5 = 20.
        event.cooldown = (event.cooldown * (1 - cooldownScale * context.power)).toInt()
        context.useCharges(charges)
    }

    companion object {
        /**
         * charges must decode as a non-negative int, and the fields feed the constructor in order.
         */
        val CODEC: MapCodec<Scorch> = mapCodec {
            it.group(
                ExtraCodecs.NON_NEGATIVE_INT.fieldOfFor(Scorch::charges),
                Codec.DOUBLE.fieldOfFor(Scorch::cooldownScale)
            ).apply(it, ::Scorch)
        }
    }
}
