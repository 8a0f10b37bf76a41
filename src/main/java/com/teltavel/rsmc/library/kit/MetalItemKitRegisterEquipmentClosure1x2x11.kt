/*
 * Fills an equipment builder with skills from a closure holding the kit, and stats from a closure
 * given three bonuses computed here plus the id.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails

class MetalItemKitRegisterEquipmentClosure1x2x11(private val id: Double, private val kit: MetalItemKit) : (EquipmentDetails.Builder) -> Unit {

    override fun invoke(builder: EquipmentDetails.Builder) {
        builder.skills(MetalItemKitRegisterEquipmentClosure1x2x11x1(kit))
        // Slash and crush bonuses each step down by one from stab
        val stabBonus = (id * 3.0 + 3.0).toInt()
        val slashBonus = stabBonus - 1
        val crushBonus = slashBonus - 1
        builder.stats(MetalItemKitRegisterEquipmentClosure1x2x11x2(stabBonus, slashBonus, crushBonus, id))
    }
}
