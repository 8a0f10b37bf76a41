/*
 * Supplies the shared generic head armor model; the unchecked cast throws if that model is not a
 * HumanoidModel.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.item.model.armor.ArmorModels
import net.minecraft.client.model.HumanoidModel

internal object ThirdAgeItemsRangedCoifClosure2x1 : () -> HumanoidModel<*> {
    override fun invoke() = ArmorModels.Generic.head as HumanoidModel<*>
}
