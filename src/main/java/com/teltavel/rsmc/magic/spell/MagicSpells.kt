/*
 * Loads spells from the "spells" data and indexes the player-usable ones by spell book name.
 * postLoad builds that index, clearExtra empties it and getSpellsForSpellBook reads it, so lookups
 * stay empty until postLoad runs.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.magic.spellbook.SpellBooks
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.Skills

object MagicSpells : DataManager<MagicSpell>(MagicSpell.CODEC, listOf("spells")) {
    fun getSpellsForSpellBook(name: String): List<MagicSpell> {
        // An unknown book name gives an empty list, not null.
        return spellsBySpellBook.getOrElse(name) { emptyList() }
    }

    private val spellsBySpellBook: HashMap<String, List<MagicSpell>> = HashMap()
    override val dependencies = listOf(SpellBooks, ItemVariants)

    override fun clearExtra() {
        spellsBySpellBook.clear()
    }

    override fun postLoad() {
        // groupBy keeps encounter order, so each book's list stays sorted. putAll replaces any
        // existing list for the same book.
        spellsBySpellBook.putAll(
            allItems
                .filter { it.canPlayerUse }
                .sortedWith(MagicSpellsPostLoadInlinedSortedByClosure())
                .groupBy { it.spellBookName }
        )
    }

    override fun getDependencies(list: List<DataManager<*>>): List<DataManager<out PluginObject>> {
        return listOf(
            SpellBooks,
            ItemVariants,
            Skills
        )
    }

    fun add(item: MagicSpell) {
        set(item.name, item)
    }
}
