/*
 * Redemption prayer: when a hit would leave the victim alive but under a fraction of max health,
 * it empties their prayer points and heals them. CODEC builds it from the two doubles.
 */
package com.teltavel.rsmc.skill.prayer.standard.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.PrayerScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

class Redemption(
    val threshold: Double,
    val scale: Double
) : PrayerScript {
    override fun onAttacked(event: AttackEvent.OnAttacked) {
        // Inside this block, amount is the incoming hit and diff is the health left after it. For
        // example, with max 20, health 10, amount 9 and threshold 0.1, diff is 1 and 1/20 = 0.05,
        // so the prayer fires.
        event.damage {
            val victim = event.entity
            val max = victim.maxHealth
            val diff = victim.health - amount
            // Only triggers when the hit leaves the entity alive but below the health threshold
            if (diff < 0 || diff / max >= threshold) {
                return@damage
            }

            victim.rsmc.prayer.setPoints(victim, 0.0)

            // A victim with no prayer skill heals 0; otherwise level 45 with scale 0.5 heals
            // floor(22.5) = 22.
            val exprate = victim.rsmc.skills.getOrNull(Skills.PRAYER)?.effectiveLevel ?: 0
            victim.heal(Math.floor(exprate * scale).toFloat())
        }
    }

    companion object {
        val CODEC: MapCodec<Redemption> = mapCodec {
            // Field order must match the constructor parameters (threshold, scale).
            it.group(
                Codec.DOUBLE.fieldOfFor(Redemption::threshold),
                Codec.DOUBLE.fieldOfFor(Redemption::scale)
            ).apply(it, ::Redemption)
        }
    }
}
