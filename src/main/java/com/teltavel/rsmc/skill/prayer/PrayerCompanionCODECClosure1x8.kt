/*
 * Returns a prayer's drain value unchanged, as a function from Prayer to Double.
 */
package com.teltavel.rsmc.skill.prayer

internal object PrayerCompanionCODECClosure1x8 : (Prayer) -> Double {

    override fun invoke(prayer: Prayer): Double = prayer.drain
}
