package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit

// Runes in the order of the rune kits, so each combination is saved (and named) one way
class ItemElementalStaffVerifyTagAfterLoadInlinedSortedByClosure : Comparator<RuneItemKit> {
    override fun compare(a: RuneItemKit, b: RuneItemKit): Int =
        ItemLibrary.rune.indexOf(a).compareTo(ItemLibrary.rune.indexOf(b))
}
