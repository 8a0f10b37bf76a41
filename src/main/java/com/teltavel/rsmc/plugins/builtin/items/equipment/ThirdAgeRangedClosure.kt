/*
 * Registers combat equipment details for the five ranged pieces of a kit, passing each item with a
 * configuration block to the builder it is invoked on.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.library.item.kits.ThirdAgeItems
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails

object ThirdAgeRangedClosure : (EquipmentDetails.CombatTypeBuilder) -> Unit {
    override fun invoke(builder: EquipmentDetails.CombatTypeBuilder) {
        val ranged = ThirdAgeItems.Ranged

        // Leggings pass a shared block object directly, while the other pieces build an inline
        // block that sets skills first, then stats.
        builder(ranged.leggings, block = ThirdAgeRangedClosure1x1x1)
        builder(ranged.body, block = {
            skills(ThirdAgeRangedClosure1x1x2x1)
            stats(ThirdAgeRangedClosure1x1x2x2)
        })
        builder(ranged.coif, block = {
            skills(ThirdAgeRangedClosure1x1x3x1)
            stats(ThirdAgeRangedClosure1x1x3x2)
        })
        builder(ranged.vambrace, block = {
            skills(ThirdAgeRangedClosure1x1x4x1)
            stats(ThirdAgeRangedClosure1x1x4x2)
        })

        // Only the bow passes weapon details, with ammo included.
        builder(ranged.bow, WeaponDetails(includeAmmo = true), block = {
            skills(ThirdAgeRangedClosure1x1x5x1)
            stats(ThirdAgeRangedClosure1x1x5x2)
        })
    }
}
