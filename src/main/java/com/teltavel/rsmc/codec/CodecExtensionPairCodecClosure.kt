/*
 * Describes a record codec for a Kotlin pair built from two element codecs. The first component is
 * encoded with one codec and the second with the other, and decoding rebuilds the pair through its
 * constructor.
 */
package com.teltavel.rsmc.codec

import com.mojang.datafixers.kinds.App
import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder

internal class CodecExtensionPairCodecClosure<A, B>(private val aCodec: Codec<A>, private val bCodec: Codec<B>) : (RecordCodecBuilder.Instance<Pair<A, B>>) -> App<RecordCodecBuilder.Mu<Pair<A, B>>, Pair<A, B>> {
    override fun invoke(instance: RecordCodecBuilder.Instance<Pair<A, B>>): App<RecordCodecBuilder.Mu<Pair<A, B>>, Pair<A, B>> {
        return instance.group(
            aCodec.fieldOfFor(Pair<A, B>::first),
            bCodec.fieldOfFor(Pair<A, B>::second),
        ).apply(instance, ::Pair)
    }
}
