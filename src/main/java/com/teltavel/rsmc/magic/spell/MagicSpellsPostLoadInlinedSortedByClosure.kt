package com.teltavel.rsmc.magic.spell

// Spells in a spell book by the level they need, as the book lists them
internal class MagicSpellsPostLoadInlinedSortedByClosure : Comparator<MagicSpell> {
    override fun compare(a: MagicSpell, b: MagicSpell): Int = a.requirements.level.compareTo(b.requirements.level)
}
