/*
 * Fills in equipment details in two steps: skills from a closure built on the kit, then stats from
 * a closure built on id.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails

class MetalItemKitRegisterEquipmentClosure1x2x10(private val kit: MetalItemKit, private val id: Double) : (EquipmentDetails.Builder) -> Unit {

    override fun invoke(builder: EquipmentDetails.Builder) {
        builder.skills(MetalItemKitRegisterEquipmentClosure1x2x10x1(kit))
        builder.stats(MetalItemKitRegisterEquipmentClosure1x2x10x2(id))
    }
}
