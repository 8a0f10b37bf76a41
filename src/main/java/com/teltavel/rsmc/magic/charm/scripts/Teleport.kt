/*
 * Moves the charm's entity to the location held in its TeleportData when the charm is used, then
 * spends charges. Higher power lowers the charge cost. The script acts through use rather than
 * through an event, and it always reports success.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.magic.TeleportData
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs
import net.minecraft.world.level.Level
import kotlin.math.pow

/**
 * Teleports the entity to a linked location
 */
data class Teleport(val charges: Int, val chargeScale: Double, val teleport: TeleportData) : CharmScript {
    override fun use(context: CharmEventContext, world: Level): Boolean {
        val powerScale = context.power.pow(chargeScale)
        // A zero, negative or NaN result from pow falls back to a divisor of 1, so the cost is
        // never divided by zero.
        val divisor = if (powerScale > 0.0) powerScale else 1.0

        val entity = context.entity
        teleport.apply(entity)

        // The cost is truncated; e.g. charges 10, power 2 and chargeScale 1 give 10 / 2 = 5, and
        // power 4 with chargeScale 0.5 also gives 5.
        context.useCharges((charges / divisor).toInt())
        return true
    }

    companion object {
        val CODEC: MapCodec<Teleport> = mapCodec {
            it.group(
                ExtraCodecs.NON_NEGATIVE_INT.fieldOfFor(Teleport::charges),
                Codec.DOUBLE.fieldOfFor(Teleport::chargeScale),
                TeleportData.CODEC.fieldOfFor(Teleport::teleport)
            ).apply(it, ::Teleport)
        }
    }
}
