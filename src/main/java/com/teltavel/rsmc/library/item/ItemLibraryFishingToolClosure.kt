/*
 * Supplies a fishing base item from the shared tools properties, with 1 passed to m_41487_.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemFishingBase

internal object ItemLibraryFishingToolClosure : () -> ItemFishingBase {
    override fun invoke() = ItemFishingBase(Props.tools.m_41487_(1))
}
