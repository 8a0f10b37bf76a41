/*
 * Returns a prayer's prayerBookName unchanged, as a function from Prayer to String.
 */
package com.teltavel.rsmc.skill.prayer

internal object PrayerCompanionCODECClosure1x3 : (Prayer) -> String {

    override fun invoke(prayer: Prayer): String = prayer.prayerBookName
}
