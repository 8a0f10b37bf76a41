/*
 * Supplies remains in the magic tab and hands on the level-to-amount function given at
 * construction.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal class ItemLibraryRemainsClosure(private val getAmountFromLevel: (Int) -> Int) : () -> ItemRemains {
    override fun invoke() = ItemRemains(ItemGroups.magic.props, getAmountFromLevel)
}
