/*
 * An EquipmentDetails.Builder callback that only forwards the builder's stats setup to
 * BuiltinCharmsSetupClosure2x4x1.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails

internal object BuiltinCharmsSetupClosure2x4 : (EquipmentDetails.Builder) -> Unit {
    override fun invoke(builder: EquipmentDetails.Builder) {
        builder.stats(BuiltinCharmsSetupClosure2x4x1)
    }
}
