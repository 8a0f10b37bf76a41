/*
 * Wraps another codec so that every encode and decode call logs an info message naming the wrapped
 * codec, then delegates to it and returns its result unchanged.
 */
package com.teltavel.rsmc.codec

import com.teltavel.rsmc.LOGGER
import com.mojang.datafixers.util.Pair
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps

class DeprecatedCodec<V>(private val codec: Codec<V>): Codec<V> {
    override fun <T> encode(input: V, ops: DynamicOps<T>, prefix: T): DataResult<T> {
        displayMessage()
        return codec.encode(input, ops, prefix)
    }

    override fun <T> decode(ops: DynamicOps<T>, input: T): DataResult<Pair<V, T>> {
        displayMessage()
        return codec.decode(ops, input)
    }

    /**
     * Runs on every call, not once, so each use of the codec logs again.
     */
    private fun displayMessage() {
        LOGGER.info("using deprecated codec; seek alternative: $codec")
    }
}
