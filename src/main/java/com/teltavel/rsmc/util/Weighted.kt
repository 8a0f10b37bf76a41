package com.teltavel.rsmc.util

import com.mojang.serialization.Codec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import kotlin.random.Random

/**
 * An item with a weight for random picks; [tail] is how much the weight grows per point of luck.
 */
data class Weighted<T>(val item: T, val weight: Float = 1f, val tail: Float = 1f)

fun <T> weighted(item: T, weight: Float = 1f, tail: Float = 1f) = Weighted(item, weight, tail)

@JvmName("weightedOf")
fun <T> T.weighted(weight: Float = 1f, tail: Float = 1f) = Weighted(this, weight, tail)

/** The codec of a weighted value: `{"item": ..., "weight": 1, "tail": 1}`. */
fun <T> weighted(codec: Codec<T>): Codec<Weighted<T>> = recordCodec {
    it.group(
        codec.fieldOfFor(Weighted<T>::item),
        Codec.FLOAT.optionalFor(Weighted<T>::weight, 1f),
        Codec.FLOAT.optionalFor(Weighted<T>::tail, 1f),
    ).apply(it, ::Weighted)
}

@JvmName("weightedCodec")
fun <T> Codec<T>.weighted(): Codec<Weighted<T>> = weighted(this)

/**
 * Picks one element at random, each as likely as its weight (plus [roll] times [luck]); null when nothing has weight.
 */
fun <T> List<T>.getRandomItem(random: Random, luck: Float = 0f, weight: (T) -> Float, roll: (T) -> Float): T? {
    val weights = map { (weight(it) + roll(it) * luck).coerceAtLeast(0f) }
    val total = weights.sum()
    if (total <= 0f) return null
    var pick = random.nextFloat() * total
    for ((index, w) in weights.withIndex()) {
        pick -= w
        if (pick < 0f) return this[index]
    }
    return this[weights.indexOfLast { it > 0f }]
}

@JvmName("getRandomWeighted")
fun <T> List<Weighted<T>>.getRandomItem(random: Random, luck: Float = 0f): T? =
    getRandomItem(random, luck, Weighted<T>::weight, Weighted<T>::tail)?.item
