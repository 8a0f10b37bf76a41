/*
 * Teleports the charm's entity to its level's spawn point and then spends charges, with a cost
 * that shrinks as charm power grows; the companion MapCodec builds the script from its charges and
 * chargeScale fields.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.scripting.setLocationWithAngle
import com.teltavel.rsmc.toVec3
import com.teltavel.rsmc.world.getSpawn
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs
import net.minecraft.world.level.Level
import kotlin.math.pow

class Homeport(private val charges: Int, private val chargeScale: Double) : CharmScript {
    override fun use(context: CharmEventContext, world: Level): Boolean {
        val player = context.entity
        val level = player.f_19853_
        player.setLocationWithAngle(level.getSpawn().toVec3(), Level.f_46428_)
        // Higher power divides the charge cost; non-positive results fall back to 1
        val power = context.power.pow(chargeScale).takeIf { it > 0 } ?: 1.0
        // Example: charges 10, power 2, chargeScale 1 gives 10 / 2.0 = 5, and power 3 gives 3.33,
        // which truncates to 3; a NaN from pow also fails the > 0 test and so uses 1.0.
        context.useCharges((charges / power).toInt())
        return true
    }

    companion object {

        val CODEC: MapCodec<Homeport> = mapCodec{
            instance -> instance.group(
                ExtraCodecs.f_144628_.fieldOfFor(Homeport::charges),
                Codec.DOUBLE.fieldOfFor(Homeport::chargeScale)
            ).apply(instance, ::Homeport)
        }
    }
}
