/*
 * Each call builds an ItemUndecoratableArmor for the head slot, rendered under the "nose_peg" name
 * with a false flag.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import com.teltavel.rsmc.item.model.armor.ArmorModels

internal object ItemLibraryNosePegClosure2 : () -> ItemUndecoratableArmor {
    override fun invoke(): ItemUndecoratableArmor {
        // The head model is passed as a lambda, so ArmorModels.Generic.head is read only when that
        // lambda runs, not here.
        return ItemUndecoratableArmor(
            Props.magic.m_41487_(1),
            RSMCEquipmentSlot.HEAD,
            UndecoratedEquipmentRenderer(
                "nose_peg",
                false
            ) { ArmorModels.Generic.head }
        )
    }
}
