/*
 * Builds the nose peg's equipment details inside the builtin equipment-details block when setup
 * runs, giving it the melee combat type and a misc guide category.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails

class NosePeg : BuiltinPlugin {
    override fun setup() {
        EquipmentDetails.builtin {
            ItemLibrary.nosePeg(
                type = CombatType.MELEE,
                category = "guide.category.misc",
            ) {
                // Skill settings are passed in as a named value rather than written inline here.
                skills(NosePegSetupClosure1x1x1)
            }
        }
    }
}
