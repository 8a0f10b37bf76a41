/*
 * Returns a prayer's type bit flags unchanged, as a function from Prayer to Int.
 */
package com.teltavel.rsmc.skill.prayer

internal object PrayerCompanionCODECClosure1x4 : (Prayer) -> Int {

    override fun invoke(prayer: Prayer): Int = prayer.type
}
