/*
 * Holds the settings for an attack that hits several targets: an optional cap on targets and a
 * radius, both read from data through CODEC.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.getOrNull
import com.mojang.serialization.Codec

data class MultiAttack(
    val maxTargets: Int?,
    val radius: Double
) {
    companion object {
        /**
         * Radius falls back to 3.0 when the field is missing, and maxTargets comes back wrapped,
         * so getOrNull turns an absent cap into null.
         */
        val CODEC: Codec<MultiAttack> = recordCodec { instance ->
            instance.group(
                Codec.INT.nullableFor(MultiAttack::maxTargets),
                Codec.DOUBLE.optionalFor(MultiAttack::radius, 3.0)
            ).apply(instance) { maxTargets, radius ->
                MultiAttack(maxTargets.getOrNull(), radius)
            }
        }
    }
}
