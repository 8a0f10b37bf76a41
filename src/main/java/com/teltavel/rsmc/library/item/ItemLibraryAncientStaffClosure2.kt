/*
 * Supplies a new ItemStaffBasic whose properties are the magic weapons tab's, with m_41487_(1)
 * applied.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemStaffBasic
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryAncientStaffClosure2 : () -> ItemStaffBasic {
    override fun invoke() = ItemStaffBasic(ItemGroups.magicWeapons.props.m_41487_(1))
}
