/*
 * Retribution prayer: when its holder is killed, every other living entity within radius of their
 * bounding box takes damage of prayer level times scale. CODEC builds it from the two doubles.
 */
package com.teltavel.rsmc.skill.prayer.standard.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.KillEvent
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.PrayerScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity

class Retribution(
    val radius: Double,
    val scale: Double
) : PrayerScript {
    override fun onKilled(event: KillEvent.OnKilled) {
        val killed = event.entity
        // The killed entity is excluded from the search, but the killer is included if it is
        // inside the inflated box.
        val area = killed.level.getEntities(killed, killed.boundingBox.inflate(radius))
        val living = area.filterIsInstance<LivingEntity>()
        if (living.isEmpty()) {
            return
        }
        val exprate = killed.rsmc.skills.getOrNull(Skills.PRAYER)?.effectiveLevel ?: 0
        // No rounding here, unlike Redemption: level 45 with scale 0.5 deals 22.5, and a missing
        // prayer skill still deals 0.
        val dmg = (exprate * scale).toFloat()
        living.forEach {
            it.hurt(DamageSource("rsmc_prayer"), dmg)
        }
    }

    companion object {
        val CODEC: MapCodec<Retribution> = mapCodec {
            // Field order must match the constructor parameters (radius, scale).
            it.group(
                Codec.DOUBLE.fieldOfFor(Retribution::radius),
                Codec.DOUBLE.fieldOfFor(Retribution::scale)
            ).apply(it, ::Retribution)
        }
    }
}
