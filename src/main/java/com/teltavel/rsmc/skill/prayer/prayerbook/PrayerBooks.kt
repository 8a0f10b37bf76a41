/*
 * Registry of prayer books loaded through DataManager. After each load it keeps a sorted copy of
 * all books, and filters that copy per entity to pick a first book or to step to a neighbour.
 */
package com.teltavel.rsmc.skill.prayer.prayerbook

import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.builtinReference
import com.teltavel.rsmc.plugins.api.data.getValue
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.util.translate
import net.minecraft.world.entity.LivingEntity

object PrayerBooks : DataManager<PrayerBook>(PrayerBook.CODEC) {
    /**
     * Filled by postLoad. Its order is the order that getAdjacent and firstOrNull step through.
     */
    private val sortedItems = ArrayList<PrayerBook>()

    val STANDARD by builtinReference("standard") { PrayerBook(translate("gui.prayer_book.standard"), 0, emptyIndexedList()) }
    val CURSES by builtinReference("ancientCurses") { PrayerBook(translate("gui.prayer_book.curses"), 52, emptyIndexedList()) }

    /**
     * The modulo is applied twice so that negative steps wrap too: with size 3, index 0 and by -1,
     * ((-1 % 3) + 3) % 3 gives 2, the last book.
     */
    fun getAdjacent(entity: LivingEntity, item: PrayerBook, by: Int): PrayerBook =
        getVisibleBooks(entity).let {
            // With zero or one visible book there is nothing to step to, so the given book comes
            // back unchanged.
            val size = it.size.takeIf { it >= 2 } ?: return item
            // Wrap around in both directions
            it.getOrElse(((it.indexOf(item) + by) % size + size) % size) { item }
        }

    private fun getVisibleBooks(entity: LivingEntity) =
        sortedItems.filter { it.isVisible(entity) }

    fun firstOrNull(entity: LivingEntity) = getVisibleBooks(entity).firstOrNull()

    override fun clearExtra() {
        // This has to run before postLoad appends again with addAll, or a reload would leave stale
        // and duplicate books.
        sortedItems.clear()
    }

    override fun postLoad() {
        sortedItems.addAll(allItems.sortedWith(PrayerBooksPostLoadInlinedSortedByClosure()))
    }
}
