/*
 * Supplies a recycler in the smithing tab, with 1000 passed to m_41503_; setNoRepair makes it
 * unrepairable.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemRecycler
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryRecyclerClosure2 : () -> ItemRecycler {
    override fun invoke() = ItemRecycler(ItemGroups.smithing.props.m_41503_(1000).setNoRepair())
}
