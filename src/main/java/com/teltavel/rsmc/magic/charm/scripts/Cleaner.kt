/*
 * Raises the yield and shortens the cooldown of herb-cleaning and fruit-juicing events in
 * proportion to the charm's power, then spends a fixed number of charges. registerEvents binds
 * both handlers on the charm. Each handler passes the event's amount and cooldown as property
 * references into one shared routine. CODEC maps the three constructor values by field.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.skill.CleanHerbEvent
import com.teltavel.rsmc.event.skill.JuiceFruitEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs
import kotlin.reflect.KMutableProperty0

class Cleaner(
    internal val charges: Int,
    internal val amountScale: Double,
    internal val cooldownScale: Double,
) : CharmScript {

    override fun registerEvents(charm: Charm) {
        charm[CleanHerbEvent::class] = ::onHerbCleaned
        charm[JuiceFruitEvent::class] = ::onFruitJuiced
    }

    /**
     * Writes back through the property references, so the event itself carries the scaled values;
     * charges are spent only after scaling.
     */
    private fun onEvent(context: CharmEventContext, amount: KMutableProperty0<Int>, cooldown: KMutableProperty0<Int>) {
        val power = context.power
        // The result is truncated toward zero. For example, amount 10, amountScale 0.5 and power 2
        // give 10 × 2 = 20.
        amount.set((amount.get() * (1 + amountScale * power)).toInt())
        // For example, cooldown 100, cooldownScale 0.2 and power 2 give 100 × 0.6 = 60.
        cooldown.set((cooldown.get() * (1 - cooldownScale * power)).toInt())
        context.useCharges(charges)
    }

    internal fun onHerbCleaned(context: CharmEventContext, event: CleanHerbEvent) {
        onEvent(context, event::amount, event::cooldown)
    }

    internal fun onFruitJuiced(context: CharmEventContext, event: JuiceFruitEvent) {
        onEvent(context, event::amount, event::cooldown)

    }

    companion object {
        val CODEC: MapCodec<Cleaner> = mapCodec {
            it.group(
                ExtraCodecs.f_144628_.fieldOfFor(Cleaner::charges),
                Codec.DOUBLE.fieldOfFor(Cleaner::amountScale),
                Codec.DOUBLE.fieldOfFor(Cleaner::cooldownScale),
            ).apply(it, ::Cleaner)
        }
    }
}
