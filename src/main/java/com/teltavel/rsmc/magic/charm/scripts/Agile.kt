/*
 * Charm script that scales stamina regeneration by charm power: gains grow, losses shrink. Its
 * codec builds it from a charge count and a modifier, and registerEvents puts a closure over this
 * script on the charm for RegenerationEvent.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs
import kotlin.math.sign

class Agile(
    private val charges: Int,
    private val modifier: Double
) : CharmScript {
    companion object {
        val CODEC: MapCodec<Agile> = mapCodec {
            it.group(
                fieldOfFor(ExtraCodecs.f_144628_, Agile::charges),
                fieldOfFor(Codec.DOUBLE, Agile::modifier)
            ).apply(it, ::Agile)
        }
    }

    override fun registerEvents(charm: Charm) {
        charm.set(RegenerationEvent::class, AgileRegisterEventsClosure(this))
    }

    internal fun onStaminaRegen(context: CharmEventContext, event: RegenerationEvent) {
        if (event.target != RegenerationEvent.Target.STAMINA) return

        // Zero amounts are left alone and spend no charges.
        val sgn = sign(event.amount.value.toDouble()).toInt()
        if (sgn == 0) return

        // The factor is power*sgn*modifier+1. With power 1 and modifier 0.5, an amount of 4
        // becomes 6 and -4 becomes -2.
        event.amount.value = event.amount.value.toDouble() * (context.power * sgn * modifier + 1)

        // Charges are spent only when this entity field is a multiple of 20, not on every event.
        if (context.entity.f_19797_ % 20 == 0)
            context.useCharges(charges)
    }
}
