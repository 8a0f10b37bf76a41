/*
 * Scales regeneration for one chosen target and spends charges each time it does. registerEvents
 * routes RegenerationEvent to a closure, and onRegen changes the event's amount in place. CODEC
 * decodes the target through an enum codec.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.enumCodec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs

class Regeneration(
    internal val target: RegenerationEvent.Target,
    internal val charges: Int,
    internal val amountScale: Double
) : CharmScript {
    override fun registerEvents(charm: Charm) {
        charm.set(RegenerationEvent::class, RegenerationRegisterEventsClosure(this))
    }

    internal fun onRegen(context: CharmEventContext, event: RegenerationEvent) {
        // Events for other targets stay unchanged and cost no charges, because this return comes
        // before useCharges.
        if (event.target != target) return
        // The multiplier grows linearly with power. For example, amountScale 0.5 and power 2 give
        // 1 + 1 = 2, so an amount of 3 becomes 6; at power 0 the amount is unchanged.
        event.amount.value *= 1 + (amountScale * context.power)
        // Charges are spent on every matching event, after the amount is changed.
        context.useCharges(charges)
    }

    companion object {
        val CODEC: MapCodec<Regeneration> = mapCodec {
            it.group(
                enumCodec<RegenerationEvent.Target>().fieldOfFor(Regeneration::target),
                ExtraCodecs.f_144628_.fieldOfFor(Regeneration::charges),
                Codec.DOUBLE.fieldOfFor(Regeneration::amountScale)
            ).apply(it, ::Regeneration)
        }
    }
}
