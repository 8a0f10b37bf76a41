/*
 * When run over EquipmentDetails, registers magic combat details for seven kit slots, from bulwark
 * to mantle, each through its own block that gets the kit and one shared scalar.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails

class GemItemKitClosure3(private val kit: GemItemKit) : (EquipmentDetails, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: EquipmentDetails, ctx: PluginLoadingContext) = with(builtin) {
        // Magic bonuses scale with the kit's usage level
        val scalar = kit.usageLevel / 10.0
        invoke(CombatType.MAGIC) {
            // Only the bulwark also takes WeaponDetails.shield.
            kit.bulwark(WeaponDetails.shield, block = GemItemKitClosure3x1x1(kit, scalar))
            kit.boots(block = GemItemKitClosure3x1x2(kit, scalar))
            kit.legs(block = GemItemKitClosure3x1x3(kit, scalar))
            kit.chest(block = GemItemKitClosure3x1x4(kit, scalar))
            kit.hood(block = GemItemKitClosure3x1x5(kit, scalar))
            kit.gloves(block = GemItemKitClosure3x1x6(kit, scalar))
            kit.mantle(block = GemItemKitClosure3x1x7(kit, scalar))
        }
    }
}
