/*
 * A stateless singleton function that picks the platelegs renderer out of an equipment renderer
 * set.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.model.armor.EquipmentRendererSet

object MetalItemKitPlatelegsClosure2 : (EquipmentRendererSet) -> EquipmentRenderer {
    override fun invoke(it: EquipmentRendererSet): EquipmentRenderer = it.platelegs
}
