/*
 * Supplies an ItemExperienceLamp built from the special group props and tinted with
 * ElementalStaffColor's counterpart, ExperienceLampColor, in one chained expression.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemExperienceLamp
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.colors.ExperienceLampColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryExperienceLampClosure2 : () -> ItemExperienceLamp {
    override fun invoke(): ItemExperienceLamp {
        return ItemExperienceLamp(
            ItemGroups.special.props
        ).tint(
            ExperienceLampColor
        )
    }
}
