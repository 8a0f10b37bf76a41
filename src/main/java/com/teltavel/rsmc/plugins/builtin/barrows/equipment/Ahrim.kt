/*
 * Registers AhrimSetupClosure with EquipmentDetails through builtin when this builtin plugin's
 * setup runs.
 */
package com.teltavel.rsmc.plugins.builtin.barrows.equipment

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails

class Ahrim : BuiltinPlugin {
    override fun setup() {
        builtin(EquipmentDetails, AhrimSetupClosure)
    }

}
