/*
 * Builds a DispatchByKeyCodec from one list, using each codec as both decoder and encoder;
 * associate keeps list order, so decoding tries keys in that order, and a repeated key keeps only
 * its last codec.
 */
@file:JvmName("DispatchByKeyCodecKt")

package com.teltavel.rsmc.codec

import com.mojang.serialization.Codec
import com.mojang.serialization.Decoder
import com.mojang.serialization.Encoder
import com.mojang.serialization.MapCodec

@Suppress("UNCHECKED_CAST")
fun <V:Any> dispatchByKey(codecs: List<Pair<String, Codec<out V>>>, keyGetter: (V) -> String?): MapCodec<V> {
    return DispatchByKeyCodec(
        codecs = codecs.associate { (key, codec) -> key to codec as Decoder<out V> },
        encoders = codecs.associate { (key, codec) -> key to codec as Encoder<V> },
        keyGetter
    )
}
