/*
 * Reads and writes a polymorphic value as a map with two entries, the dispatch key under typeKey
 * and the value under valueKey. On decode, the key entry is parsed by keyCodec, and the resulting
 * key chooses a decoder that reads the value entry. On encode, type extracts the key from the
 * value, and encoder supplies the matching encoder. The public constructor builds the encoder
 * function from the same key-to-codec function via getCodec.
 */
package com.teltavel.rsmc.codec

import com.teltavel.rsmc.id
import com.mojang.datafixers.util.Pair
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.Decoder
import com.mojang.serialization.DynamicOps
import com.mojang.serialization.Encoder
import com.mojang.serialization.MapCodec
import com.mojang.serialization.MapLike
import com.mojang.serialization.RecordBuilder
import java.util.stream.Stream

/**
 * Dispatching map codec that stores the dispatch key under [typeKey] and the encoded value under [valueKey].
 */
class KeyDispatchCodecWithValueKey<K, V> private constructor(
    private val typeKey: String,
    private val valueKey: String,
    private val keyCodec: Codec<K>,
    private val type: (V) -> DataResult<out K>,
    private val decoder: (K) -> DataResult<out Decoder<out V>>,
    private val encoder: (V) -> DataResult<out Encoder<V>>,
) : MapCodec<V>() {
    /**
     * Decoding and encoding share one key-to-codec function, so both directions dispatch on the
     * same key.
     */
    constructor(
        typeKey: String,
        valueKey: String,
        keyCodec: Codec<K>,
        type: (V) -> DataResult<out K>,
        codec: (K) -> DataResult<out Codec<out V>>
    ) : this(typeKey, valueKey, keyCodec, type, codec, { input: V -> getCodec(type, codec, input) })

    override fun <T> decode(ops: DynamicOps<T>, input: MapLike<T>): DataResult<V> {
        // Both entries must be present; if either is missing, decoding fails before any parsing.
        val elementName = input[typeKey] ?: return DataResult.error("Input does not contain a key [$typeKey]: $input")
        val value = input[valueKey] ?: return DataResult.error("Input does not contain a key [$valueKey]: $input")
        // Errors from key parsing or decoder lookup pass through flatMap, and only the decoded
        // value, the pair's first element, is returned.
        return keyCodec.decode(ops, elementName).flatMap { given ->
            decoder(given.first).flatMap { decoder ->
                decoder.decode(ops, value).map(Pair<out V, T>::getFirst)
            }
        }
    }

    override fun <T> encode(input: V, ops: DynamicOps<T>, prefix: RecordBuilder<T>): RecordBuilder<T> {
        // Each entry is added as a DataResult, so a failure in type or encoder surfaces as an
        // error in the builder's result rather than as an exception.
        val builder = prefix.add(typeKey, type(input).flatMap { keyCodec.encodeStart(ops, it) })
            .add(valueKey, encoder(input).flatMap { it.encodeStart(ops, input) })
        return builder
    }

    override fun <T> keys(ops: DynamicOps<T>): Stream<T> {
        return Stream.of(typeKey, valueKey).map { name -> ops.createString(name) }
    }

    override fun toString(): String {
        return "KeyDispatchCodecWithValueKey[$keyCodec $type $decoder]"
    }

    companion object {
        private fun <K, V> getCodec(
            type: (V) -> DataResult<out K>,
            encoder: (K) -> DataResult<out Encoder<out V>>,
            input: V
        ): DataResult<out Encoder<V>> {
            // The unchecked cast relies on the encoder chosen by a value's own key accepting that
            // same value.
            return type(input)
                .flatMap { given -> encoder(given).map(id<Encoder<out V>>()) }
                .map { it as Encoder<V> }
        }
    }
}
