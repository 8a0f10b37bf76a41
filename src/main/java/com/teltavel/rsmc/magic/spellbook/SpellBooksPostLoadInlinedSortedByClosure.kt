package com.teltavel.rsmc.magic.spellbook

// Spell books in their order
internal class SpellBooksPostLoadInlinedSortedByClosure<T : SpellBook> : Comparator<T> {
    override fun compare(a: T, b: T): Int = a.order.compareTo(b.order)
}
