/*
 * Holds a sound event with its volume and a pitch range, picks a random pitch within that range,
 * and provides a codec that accepts either a full record or a bare sound.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.codec.alternativeCodec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.oneWay
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.mojang.serialization.Codec
import net.minecraft.sounds.SoundEvent
import net.minecraftforge.registries.ForgeRegistries
import java.util.Random

class SpellSoundData(val sound: SoundEvent, val volume: Float = 1f, val min: Float = 1f, val max: Float = 1f) {
    /**
     * Scales nextFloat, which lies in [0, 1), onto the span from min toward max; for example, min
     * 0.8, max 1.2 and a draw of 0.5 give 1.0.
     */
    fun getPitch(rand: Random): Float {
        return rand.nextFloat() * (max - min) + min
    }

    companion object {
        private val FULL_CODEC: Codec<SpellSoundData> = recordCodec {
            it.group(
                ForgeRegistries.SOUND_EVENTS.codec.fieldOfFor(SpellSoundData::sound),
                Codec.FLOAT.optionalFor(SpellSoundData::volume, 1f),
                Codec.FLOAT.optionalFor(SpellSoundData::min, 1f),
                Codec.FLOAT.optionalFor(SpellSoundData::max, 1f),
            ).apply(it, ::SpellSoundData)
        }

        /**
         * Builds a SpellSoundData from the sound alone, so volume, min and max keep their default
         * of 1.
         */
        private val SIMPLE_CODEC: Codec<SpellSoundData> = ForgeRegistries.SOUND_EVENTS.codec.oneWay(::SpellSoundData)

        val CODEC: Codec<SpellSoundData> = alternativeCodec(FULL_CODEC, SIMPLE_CODEC)

    }

}
