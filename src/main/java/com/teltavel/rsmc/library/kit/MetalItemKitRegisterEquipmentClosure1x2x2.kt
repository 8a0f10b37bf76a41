/*
 * Sets up equipment details by passing the builder a skills closure made from the kit, then a
 * stats closure made from id.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails

class MetalItemKitRegisterEquipmentClosure1x2x2(private val kit: MetalItemKit, private val id: Double) : (EquipmentDetails.Builder) -> Unit {

    override fun invoke(builder: EquipmentDetails.Builder) {
        builder.skills(MetalItemKitRegisterEquipmentClosure1x2x2x1(kit))
        builder.stats(MetalItemKitRegisterEquipmentClosure1x2x2x2(id))
    }
}
