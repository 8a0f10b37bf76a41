/*
 * Returns a prayer's scripts list unchanged, as a function from Prayer to IndexedList of
 * PrayerScript.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.util.IndexedList

internal object PrayerCompanionCODECClosure1x11 : (Prayer) -> IndexedList<PrayerScript> {

    override fun invoke(prayer: Prayer): IndexedList<PrayerScript> = prayer.scripts
}
