/*
 * Holds projectile tuning values for a spell and a codec that reads or writes them, with every
 * field optional.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.mojang.serialization.Codec

class SpellProjectileData(
    val velocity: Double,
    val spacing: Int,
    val maxAge: Int,
    val isFriendly: Boolean
) {
    companion object {
        val default = SpellProjectileData(
            velocity = 0.5,
            spacing = 10,
            maxAge = 200,
            isFriendly = false
        )

        /**
         * Each absent field falls back to the same value as default, so decoding an empty record
         * yields values equal to default.
         */
        val CODEC: Codec<SpellProjectileData> = recordCodec { app ->
            app.group(
                Codec.DOUBLE.optionalFor(SpellProjectileData::velocity, 0.5),
                Codec.INT.optionalFor(SpellProjectileData::spacing, 10),
                Codec.INT.optionalFor(SpellProjectileData::maxAge, 200),
                Codec.BOOL.optionalFor(SpellProjectileData::isFriendly, false)
            ).apply(app, ::SpellProjectileData)
        }
    }
}
