/*
 * Fills in equipment details by having the kit apply its own skills to the builder directly, then
 * adding stats from a closure built on id.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails

class MetalItemKitRegisterEquipmentClosure1x2x13(private val kit: MetalItemKit, private val id: Double) : (EquipmentDetails.Builder) -> Unit {

    override fun invoke(builder: EquipmentDetails.Builder) {
        kit.skills(builder)
        builder.stats(MetalItemKitRegisterEquipmentClosure1x2x13x1(id))
    }
}
