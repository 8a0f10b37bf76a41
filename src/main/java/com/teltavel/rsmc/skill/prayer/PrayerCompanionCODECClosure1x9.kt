/*
 * Returns a prayer's overhead flag unchanged, as a function from Prayer to Boolean.
 */
package com.teltavel.rsmc.skill.prayer

internal object PrayerCompanionCODECClosure1x9 : (Prayer) -> Boolean {

    override fun invoke(prayer: Prayer): Boolean = prayer.overhead
}
