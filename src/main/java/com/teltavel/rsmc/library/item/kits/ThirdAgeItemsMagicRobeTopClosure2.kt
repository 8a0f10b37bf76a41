/*
 * Builds a chest-slot undecoratable armor item from the given item properties, with a renderer
 * that draws it using the "third_age/magic_main" string and a separate model object.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import net.minecraft.world.item.Item

internal object ThirdAgeItemsMagicRobeTopClosure2 : (Item.Properties) -> ItemUndecoratableArmor {
    /**
     * The model is passed as the ThirdAgeItemsMagicRobeTopClosure2x1 object itself, not as a model
     * instance.
     */
    override fun invoke(p1: Item.Properties) = ItemUndecoratableArmor(
        p1,
        RSMCEquipmentSlot.CHEST,
        renderer = UndecoratedEquipmentRenderer(
            "third_age/magic_main", model = ThirdAgeItemsMagicRobeTopClosure2x1
        )
    )
}
