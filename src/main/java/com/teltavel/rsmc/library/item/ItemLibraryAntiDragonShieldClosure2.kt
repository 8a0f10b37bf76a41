/*
 * Supplies the shield as a melee weapon item in the melee-armour tab, with 1000 passed to m_41503_
 * and repair turned off.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryAntiDragonShieldClosure2 : () -> ItemMeleeWeapon {
    override fun invoke() = ItemMeleeWeapon(ItemGroups.meleeArmor.props.m_41503_(1000).setNoRepair())
}
