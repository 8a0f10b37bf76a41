/*
 * Alters an item sacrifice for a charm: it cuts the cooldown by a power-scaled fraction,
 * multiplies the amount by a power-scaled factor, then spends a fixed number of charges. CODEC
 * reads the three integer fields with the same ExtraCodecs codec and the cooldown scale as a
 * double.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.skill.SacrificeItemEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs

class Devotion(
    internal val charges: Int,
    internal val cooldownScale: Double,
    internal val minExtra: Int,
    internal val maxExtra: Int
): CharmScript {
    override fun registerEvents(charm: Charm) {
        charm[SacrificeItemEvent::class] = ::onSacrifice
    }

    internal fun onSacrifice(context: CharmEventContext, event: SacrificeItemEvent) {
        event.cooldown = (event.cooldown * (1 - cooldownScale * context.power)).toInt()
        // The factor is the truncated maxExtra × power plus minExtra; e.g. amount 2, maxExtra 3,
        // power 0.5 and minExtra 1 give 2 × (1 + 1) = 4, and a factor of 0 sets the amount to 0.
        event.amount = event.amount * ((maxExtra * context.power).toInt() + minExtra)
        context.useCharges(charges)
    }

    companion object {
        val CODEC: MapCodec<Devotion> = mapCodec {it.group(
            ExtraCodecs.f_144628_.fieldOfFor(Devotion::charges),
            Codec.DOUBLE.fieldOfFor(Devotion::cooldownScale),
            ExtraCodecs.f_144628_.fieldOfFor(Devotion::minExtra),
            ExtraCodecs.f_144628_.fieldOfFor(Devotion::maxExtra),
        ).apply(it, ::Devotion)
        }
    }
}
