/*
 * Loads Prayer data through DataManager and keeps an index of prayers keyed by prayer book name.
 * The index is rebuilt in postLoad after loading and emptied in clearExtra.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks

object Prayers : DataManager<Prayer>(Prayer.CODEC) {
    private val prayersByPrayerBook = HashMap<String, List<Prayer>>()

    /**
     * Unknown book names give an empty list rather than null.
     */
    fun getPrayersForBook(name: String): List<Prayer> {
        return prayersByPrayerBook.getOrElse(name) { emptyList() }
    }

    override fun clearExtra() {
        prayersByPrayerBook.clear()
    }

    /**
     * Sorting happens before grouping because groupBy keeps encounter order, so each book's list
     * stays sorted. Using += only adds or replaces keys, so clearExtra must empty the map first to
     * drop books that no longer exist.
     */
    override fun postLoad() {
        prayersByPrayerBook += allItems
            .sortedWith(PrayersPostLoadInlinedSortedByClosure())
            .groupBy { it.prayerBookName }
    }

    override val dependencies: List<DataManager<out PluginObject>> = listOf(PrayerBooks, ItemVariants, Skills)

    /**
     * Registers the spell in MagicSpells under its name, replacing any spell already stored there.
     */
    fun add(item: MagicSpell) {
        MagicSpells[item.name] = item
    }
}
