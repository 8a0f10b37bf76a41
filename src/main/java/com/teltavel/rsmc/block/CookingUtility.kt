package com.teltavel.rsmc.block

/** A block food is cooked on; it may change the chance of cooking without burning. */
interface CookingUtility {
    fun getModifiedSuccessRate(base: Double): Double
}
