/*
 * Describes a named numeric modifier and serializes it through Mojang codecs, either singly as a
 * key/value record or as a map from equipment stat to modifier.
 */
package com.teltavel.rsmc.event.combat

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.mojang.serialization.Codec

data class Modifier(
    val key: String,
    val value: Double,
) {
    companion object {
        val CODEC: Codec<Modifier> = recordCodec {
            it.group(
                Codec.STRING.fieldOfFor(Modifier::key),
                Codec.DOUBLE.fieldOfFor(Modifier::value),
            ).apply(it, ::Modifier)
        }

        /**
         * Map form keyed by equipment stat, with each value a Modifier record; the codec is
         * flagged deprecated.
         */
        val STATS_CODEC: Codec<Map<EquipmentStat, Modifier>> = Codec.unboundedMap(EquipmentStat.CODEC, CODEC).deprecated(23)
    }
}
