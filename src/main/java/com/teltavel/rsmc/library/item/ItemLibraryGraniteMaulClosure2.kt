/*
 * Supplies an ItemMeleeWeapon from the melee weapons group props passed through m_41487_ with 1,
 * tinted with the first common wood color, then base gray.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryGraniteMaulClosure2 : () -> ItemMeleeWeapon {
    override fun invoke(): ItemMeleeWeapon {
        return ItemMeleeWeapon(
            ItemGroups.meleeWeapons.props.m_41487_(1)
        ).tint(
            Colors.Wood.common.first,
            Colors.gray.base
        )
    }
}
