package com.teltavel.rsmc.skill.prayer.prayerbook

/** Orders prayer books by their order. */
internal class PrayerBooksPostLoadInlinedSortedByClosure : Comparator<PrayerBook> {
    override fun compare(a: PrayerBook, b: PrayerBook): Int = a.order.compareTo(b.order)
}
