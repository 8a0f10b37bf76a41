package com.teltavel.rsmc.skill.prayer

/** Orders prayers by the level they need. */
internal class PrayersPostLoadInlinedSortedByClosure : Comparator<Prayer> {
    override fun compare(a: Prayer, b: Prayer): Int = a.requirements.level.compareTo(b.requirements.level)
}
