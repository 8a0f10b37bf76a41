package com.teltavel.rsmc.data

/** A pool of points between 0 and [max] that only changes when something changes it. */
class StaticPointManager(val max: Double, initial: Double = max) {
    var value: Double = initial
        set(value) {
            field = value.coerceIn(0.0, max)
        }

    fun refill() {
        value = max
    }
}
