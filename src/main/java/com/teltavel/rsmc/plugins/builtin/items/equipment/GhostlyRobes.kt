/*
 * Registers magic equipment inside an invoke(CombatType.MAGIC) block. The ancient staff gets staff
 * attack timing and its own skill and stat closures. Each of the six ghostly pieces is given one
 * tier number, which is added to both its magic accuracy and magic defence.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails

class GhostlyRobes :
    BuiltinPlugin {
    override fun setup() {
        EquipmentDetails.builtin {
            invoke(CombatType.MAGIC) {
                ItemLibrary.ancientStaff(weapon = WeaponDetails(AttackTimes.STAFF),
                    category = "guide.magic.category.staves",
                ) {
                    skills(GhostlyRobesSetupClosure1x1x1x1x1)
                    stats(GhostlyRobesSetupClosure1x1x1x1x2)
                }

                val ghostly = ItemLibrary.ghostly

                // Each pair links a ghostly piece to its tier, and map resolves the item with
                // get() before forEach configures it. For example, the robe at tier 7 gains +7
                // magic accuracy and +7 magic defence.
                arrayOf(
                    ghostly.boots to 4,
                    ghostly.robe to 7,
                    ghostly.raiment to 8,
                    ghostly.hood to 5,
                    ghostly.gloves to 2,
                    ghostly.mantle to 6,
                ).map { (item, tier) -> item.get() to tier }.forEach { (item, tier) ->
                    item {
                        skills {
                            // Adding 0 leaves Defence unchanged here, so the tier affects only the
                            // stats block below.
                            Skills.DEFENCE += 0
                        }
                        stats {
                            EquipmentStats.magic.accuracy += tier
                            EquipmentStats.magic.defence += tier
                        }
                    }
                }
            }
        }
    }
}
