/*
 * Produces a guide entry for one prayer on demand, combining its name, icon, description and
 * requirements with the name of its prayer book.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.plugins.getKeyOrString
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ColoredIconGuideIcon
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import com.teltavel.rsmc.util.translate

/**
 * Builds the guide entry for a prayer, or null when its prayer book is not loaded.
 */
internal class PrayerGuideClosure2(private val prayer: Prayer) : () -> Guide? {
    /**
     * The book is looked up by prayerBookName only when invoked, so the result depends on which
     * books are loaded at that moment. The notification is the translation key with the prayer's
     * display name as its argument.
     */
    override fun invoke() =
        PrayerBooks[prayer.prayerBookName]?.let { prayerBook ->
            Guide(
                prayer.displayName,
                ColoredIconGuideIcon(prayer.icon),
                Tooltip.mapped(listOf(prayer.description)),
                prayer.requirements,
                prayerBook.displayName.getKeyOrString(),
                "guide.prayer.notification".translate(prayer.displayName),
            )
        }
}
