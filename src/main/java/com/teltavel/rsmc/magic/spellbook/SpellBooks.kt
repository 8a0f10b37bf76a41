/*
 * Defines three built-in spell books and keeps a sorted copy of all loaded books, so callers can
 * step through them in order. postLoad refills that copy after loading and clearExtra empties it;
 * getAdjacent and firstOrNull read only the copy.
 */
package com.teltavel.rsmc.magic.spellbook

import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.builtinReference
import com.teltavel.rsmc.plugins.api.data.getValue
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.util.translate

object SpellBooks : DataManager<SpellBook>(SpellBook.CODEC) {
    private val sortedItems = ArrayList<SpellBook>()

    val STANDARD by builtinReference("standard") { SpellBook(translate("gui.spell_book.standard"), 0, emptyIndexedList()) }
    val ANCIENT by builtinReference("ancient") { SpellBook(translate("gui.spell_book.ancient"), 50, emptyIndexedList()) }
    val LUNAR by builtinReference("lunar") { SpellBook(translate("gui.spell_book.lunar"), 65, emptyIndexedList()) }

    fun getAdjacent(item: SpellBook, offset: Int): SpellBook {
        val count = sortedItems.count()
        if (count < 2) {
            return item
        }

        val index = sortedItems.indexOf(item)
        // The double modulo wraps in both directions: with 3 books, index 0 and offset -1 give
        // ((-1 % 3) + 3) % 3 = 2, the last book.
        val adjacent = sortedItems.getOrNull(((index + offset) % count + count) % count)

        return adjacent ?: item
    }

    fun firstOrNull(): SpellBook? = sortedItems.firstOrNull()

    override fun clearExtra() {
        sortedItems.clear()
    }

    override fun postLoad() {
        sortedItems += allItems.sortedWith(SpellBooksPostLoadInlinedSortedByClosure<SpellBook>())
    }
}
