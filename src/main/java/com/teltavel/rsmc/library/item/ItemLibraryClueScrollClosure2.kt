/*
 * Factory object that builds a new clue scroll item on each call and tints it.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemClueScroll
import com.teltavel.rsmc.library.item.colors.ClueScrollColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

internal object ItemLibraryClueScrollClosure2: () -> ItemClueScroll {
    /**
     * The special group's properties pass through m_41487_(1) before construction, and the tint is
     * applied to the finished item.
     */
    override fun invoke() = ItemClueScroll(
        ItemGroups.special.props
            .m_41487_(1)
    ).tint(ClueScrollColor)
}
