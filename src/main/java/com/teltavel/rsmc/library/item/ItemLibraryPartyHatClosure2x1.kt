/*
 * Each call returns whatever ArmorModels.Misc.partyHat yields, typed as a HumanoidModel of any
 * entity type.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.model.armor.ArmorModels
import net.minecraft.client.model.HumanoidModel

internal object ItemLibraryPartyHatClosure2x1 : () -> HumanoidModel<*> {
    override fun invoke(): HumanoidModel<*> {
        return ArmorModels.Misc.partyHat
    }
}
