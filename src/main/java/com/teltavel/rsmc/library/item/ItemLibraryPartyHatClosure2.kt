/*
 * Supplies the party hat as head armour in the special tab. It is drawn by an undecorated renderer
 * named "party_hat" that uses the ItemLibraryPartyHatClosure2x1 model.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryPartyHatClosure2 : () -> ItemArmor {
    override fun invoke() = ItemArmor(
        ItemGroups.special.props.m_41487_(1),
        RSMCEquipmentSlot.HEAD,
        null,
        UndecoratedEquipmentRenderer("party_hat", model = ItemLibraryPartyHatClosure2x1)
    )
}
