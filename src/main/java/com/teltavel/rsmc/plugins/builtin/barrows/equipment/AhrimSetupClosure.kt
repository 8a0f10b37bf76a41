/*
 * Provides a function object that passes the magic combat type and AhrimSetupClosure1x1 to the
 * equipment details it is given.
 */
package com.teltavel.rsmc.plugins.builtin.barrows.equipment

import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails

internal object AhrimSetupClosure : (EquipmentDetails, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: EquipmentDetails, it: PluginLoadingContext) {
        // Kotlin resolves this call through the invoke operator of the details object itself.
        builtin(CombatType.MAGIC, AhrimSetupClosure1x1)
    }
}
