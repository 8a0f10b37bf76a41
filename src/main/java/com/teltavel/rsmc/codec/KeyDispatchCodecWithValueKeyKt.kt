/*
 * Extension functions on a key Codec that build a KeyDispatchCodecWithValueKey from a type-key
 * name, a value-key name, this codec and two lookups. The plain variants wrap their lookups in
 * DataResult.success, while the partial variant passes its lookups through unchanged.
 */
@file:JvmName("KeyDispatchCodecWithValueKeyKt")

package com.teltavel.rsmc.codec

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.MapCodec

fun <A, E> Codec<A>.dispatchWithValueKey(
    typeKey: String,
    valueKey: String,
    type: (E) -> A,
    codec: (A) -> Codec<out E>
): Codec<E> {
    // Here type and codec cannot fail, so each result is wrapped as a success before delegating to
    // the partial variant.
    return partialDispatchWithValueKey(typeKey, valueKey, { e -> DataResult.success(type(e)) }, { a -> DataResult.success(codec(a)) })
}

fun <A, E> Codec<A>.partialDispatchWithValueKey(
    typeKey: String,
    valueKey: String,
    type: (E) -> DataResult<out A>,
    codec: (A) -> DataResult<out Codec<out E>>
): Codec<E> {
    // codec() turns the map-shaped dispatcher into a plain Codec<E>.
    val dispatchCodec = KeyDispatchCodecWithValueKey(typeKey, valueKey, this, type, codec).codec()
    return dispatchCodec
}

fun <A, E> Codec<A>.dispatchMapWithValueKey(
    typeKey: String,
    valueKey: String,
    type: (E) -> A,
    codec: (A) -> Codec<out E>
): MapCodec<E> {
    // There is no codec() call, so the result stays a MapCodec.
    return KeyDispatchCodecWithValueKey(typeKey, valueKey, this, { e -> DataResult.success(type(e)) }, { a -> DataResult.success(codec(a)) })
}
