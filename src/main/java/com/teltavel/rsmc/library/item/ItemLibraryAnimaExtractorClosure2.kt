/*
 * Supplies an anima extractor in the runecrafting tab, with 1000 passed to m_41503_; setNoRepair
 * keeps it from being repaired.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemAnimaExtractor
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryAnimaExtractorClosure2 : () -> ItemAnimaExtractor {
    override fun invoke() = ItemAnimaExtractor(ItemGroups.runecrafting.props.m_41503_(1000).setNoRepair())
}
