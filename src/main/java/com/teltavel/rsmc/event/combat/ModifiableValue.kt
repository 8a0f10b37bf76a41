package com.teltavel.rsmc.event.combat

import kotlin.math.abs

/**
 * A base value scaled by keyed [Modifier]s: modifiers of one key don't stack, the strongest counts.
 * A force, when set, gets the last word on the result.
 */
class ModifiableValue(private val base: Double) {
    constructor(base: Float) : this(base.toDouble())

    private val modifiers = mutableMapOf<String, Double>()

    private var force: ((Double) -> Double)? = null

    operator fun plusAssign(modifier: Modifier) {
        val current = modifiers[modifier.key]
        if (current == null || abs(modifier.value) > abs(current)) modifiers[modifier.key] = modifier.value
    }

    /** Drops the modifier of [key]. */
    fun remove(key: String) {
        modifiers.remove(key)
    }

    fun setForce(force: (Double) -> Double) {
        this.force = force
    }

    val result: Double
        get() {
            val value = base * (1 + modifiers.values.sum()).coerceAtLeast(0.0)
            return force?.invoke(value) ?: value
        }
}
