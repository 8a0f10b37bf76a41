/*
 * Map codec that picks a sub-codec by which key holds the value: decoding scans the known keys for
 * one present in the input map, and encoding asks keyGetter for the key and writes the encoded
 * value under it.
 */
package com.teltavel.rsmc.codec

import com.mojang.serialization.DataResult
import com.mojang.serialization.Decoder
import com.mojang.serialization.DynamicOps
import com.mojang.serialization.Encoder
import com.mojang.serialization.MapCodec
import com.mojang.serialization.MapLike
import com.mojang.serialization.RecordBuilder
import java.util.stream.Stream

class DispatchByKeyCodec<V>(
    private val codecs: Map<String, Decoder<out V>>,
    private val encoders: Map<String, Encoder<V>>,
    private val keyGetter: (V) -> String?
) : MapCodec<V>() {
    /**
     * With keys square then circle and an input holding only circle, square is skipped and the
     * circle decoder reads the value stored under circle.
     */
    override fun <T> decode(ops: DynamicOps<T>, input: MapLike<T>): DataResult<V> {
        // The first known key present in the input selects the decoder
        val (value, codec) = codecs
            .asSequence()
            .mapNotNull { (key, codec) -> input[key]?.let { it to codec } }
            .firstOrNull()
            ?: return DataResult.error("Input does not contain any valid keys ${codecs.keys}: $input")

        // Only the decoded value is kept; any leftover input returned by the inner decoder is
        // dropped.
        return codec.decode(ops, value).map { i -> i.first }
    }

    override fun <T> encode(input: V, ops: DynamicOps<T>, prefix: RecordBuilder<T>): RecordBuilder<T> {
        // A null key makes error() throw IllegalStateException, and a key missing from encoders
        // makes the !! throw NullPointerException.
        val key = keyGetter(input) ?: error("Trying to encode unknown input: $input")
        val codec = encoders[key]!!
        return prefix.add(key, codec.encodeStart(ops, input))
    }

    /**
     * Always yields an empty stream of keys.
     */
    override fun <T> keys(ops: DynamicOps<T>): Stream<T> {
        return Stream.empty<String>().map(ops::createString)
    }

    override fun toString(): String = "DispatchByKeyCodec[${codecs.keys}]"
}
