/*
 * Creates the item set item from the special group's properties, adjusted by a call with argument
 * 1, and applies the item set tint.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemItemSet
import com.teltavel.rsmc.library.item.colors.ItemSetColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

internal object ItemLibraryItemSetClosure2 : () -> ItemItemSet {
    override fun invoke(): ItemItemSet {
        return ItemItemSet(ItemGroups.special.props.m_41487_(1))
            .tint(ItemSetColor)
    }
}
