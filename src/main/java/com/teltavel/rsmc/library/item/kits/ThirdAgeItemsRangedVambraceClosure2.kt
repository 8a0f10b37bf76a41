/*
 * Builds the third age ranged gloves as undecoratable armour in the gloves slot. Its renderer
 * draws the third_age/range_gloves texture on the generic gloves model, cast to a HumanoidModel.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import com.teltavel.rsmc.item.model.armor.ArmorModels
import net.minecraft.client.model.HumanoidModel
import net.minecraft.world.item.Item

internal object ThirdAgeItemsRangedVambraceClosure2 : (Item.Properties) -> ItemUndecoratableArmor {
    override fun invoke(p1: Item.Properties) = ItemUndecoratableArmor(
        p1,
        RSMCEquipmentSlot.GLOVES,
        UndecoratedEquipmentRenderer(
            "third_age/range_gloves"
        ) { ArmorModels.Generic.gloves as HumanoidModel<*> }
    )
}
