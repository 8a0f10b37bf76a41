/*
 * Builds the ranged coif as head armour from properties the caller passes in. It is drawn by an
 * undecorated renderer named "third_age/range_main" that uses the
 * ThirdAgeItemsRangedCoifClosure2x1 model.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import net.minecraft.world.item.Item

internal object ThirdAgeItemsRangedCoifClosure2 : (Item.Properties) -> ItemUndecoratableArmor {
    override fun invoke(p1: Item.Properties) = ItemUndecoratableArmor(
        p1,
        RSMCEquipmentSlot.HEAD,
        UndecoratedEquipmentRenderer("third_age/range_main", model = ThirdAgeItemsRangedCoifClosure2x1)
    )
}
