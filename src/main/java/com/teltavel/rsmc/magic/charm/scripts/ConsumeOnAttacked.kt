/*
 * Spends charges from a charm each time it receives an AttackEvent.OnAttacked. registerEvents
 * binds onAttacked to that event class, and onAttacked passes the fixed charges count to the event
 * context.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs

class ConsumeOnAttacked(internal val charges: Int) : CharmScript {

    override fun registerEvents(charm: Charm) {
        charm[AttackEvent.OnAttacked::class] = ::onAttacked
    }

    internal fun onAttacked(context: CharmEventContext, event: AttackEvent.OnAttacked) {
        // Every hit costs the same charges count, whatever the event holds.
        context.useCharges(charges)
    }


    companion object {
        /**
         * Encodes the script as its single charges value and rebuilds it through the constructor.
         */
        val CODEC: MapCodec<ConsumeOnAttacked> =
            ExtraCodecs.f_144628_.singleValue(::ConsumeOnAttacked, ConsumeOnAttacked::charges)
    }
}
