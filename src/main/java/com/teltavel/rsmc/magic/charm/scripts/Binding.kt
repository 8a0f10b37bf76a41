/*
 * Shortens the cooldown of an essence-binding action while a charm is active. registerEvents
 * routes BindEssenceEvent to onBindEssence, which ignores canceled events, scales event.cooldown
 * by 1 − cooldownScale × power and then spends the configured charges. CODEC reads its fields in
 * constructor order.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.skill.BindEssenceEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs

class Binding(
    val charges: Int,
    val amountScale: Double,
    val cooldownScale: Double
) : CharmScript {
    override fun registerEvents(charm: Charm) {
        charm[BindEssenceEvent::class] = ::onBindEssence
    }

    private fun onBindEssence(context: CharmEventContext, event: BindEssenceEvent) {
        if (event.isCanceled) return

        val power = context.power

        // For example, cooldownScale 0.25 at power 2 gives a factor of 0.5, so 45 becomes 22
        // because toInt truncates 22.5.
        event.cooldown =
            (event.cooldown * (1 - (cooldownScale * power))).toInt()

        context.useCharges(charges)
    }

    companion object {
        val CODEC: MapCodec<Binding> = mapCodec {
            it.group(
                ExtraCodecs.f_144628_.fieldOfFor(Binding::charges),
                Codec.DOUBLE.fieldOfFor(Binding::amountScale),
                Codec.DOUBLE.fieldOfFor(Binding::cooldownScale)
            ).apply(it, ::Binding)
        }
    }
}
