/*
 * A codec that defers building its target until the first encode or decode, so a codec can refer
 * to itself while it is being defined. Both directions delegate unchanged to that one lazily built
 * instance.
 */
package com.teltavel.rsmc.codec

import com.mojang.datafixers.util.Pair
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps

class RecursiveCodec<T>(private val name: String, wrapped: () -> Codec<T>) : Codec<T> {
    /**
     * lazy() runs the supplier at most once, synchronized by default, and later calls reuse the
     * cached codec.
     */
    private val wrapped: Lazy<Codec<T>> = lazy(wrapped)

    override fun <S> encode(input: T, ops: DynamicOps<S>, prefix: S): DataResult<S> {
        val result = wrapped.value.encode(input, ops, prefix)
        return result
    }

    override fun <S> decode(ops: DynamicOps<S>, input: S): DataResult<Pair<T, S>> {
        val result = wrapped.value.decode(ops, input)
        return result
    }

    /**
     * name is used only in this string.
     */
    override fun toString(): String {
        return "RecursiveCodec[$name]"
    }
}
