/*
 * Supplies an ItemElementalStaff whose properties are the magic weapons group props passed through
 * m_41487_ with 1, then tinted with ElementalStaffColor.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.colors.ElementalStaffColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryElementalStaffClosure2 : () -> ItemElementalStaff {
    override fun invoke(): ItemElementalStaff {
        val item = ItemElementalStaff(
            ItemGroups.magicWeapons.props.m_41487_(1)
        )
        return item.tint(ElementalStaffColor)
    }
}
