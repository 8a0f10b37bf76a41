/*
 * Ranged equipment registration callback that applies the kit's Defence and Ranged skill values,
 * then hands id to the stats builder.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails

internal class LeatherItemKitRegisterEquipmentClosure1x1x3(
    private val kit: LeatherItemKit,
    private val id: Double
) : (EquipmentDetails.Builder) -> Unit {
    override fun invoke(builder: EquipmentDetails.Builder) {
        kit.skills(builder)
        builder.stats.invoke(LeatherItemKitRegisterEquipmentClosure1x1x3x1(id))
    }
}
