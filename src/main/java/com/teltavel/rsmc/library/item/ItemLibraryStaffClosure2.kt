/*
 * Supplies a staff in the magic-weapons tab, with 1 passed to m_41487_.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryStaffClosure2 : () -> ItemStaff {
    override fun invoke() = ItemStaff(ItemGroups.magicWeapons.props.m_41487_(1))
}
