/*
 * Registers the Guthan barrows set as melee equipment: one weapon plus head, body and legs, each
 * with a skill requirement and stat bonuses. Setup builds everything inside a builtin
 * EquipmentDetails block scoped to CombatType.MELEE. All four pieces are declared on the same kit
 * from ItemLibrary, and that kit is also passed to the weapon's passive.
 */
package com.teltavel.rsmc.plugins.builtin.barrows.equipment

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.Infestation

class Guthan : BuiltinPlugin {
    override fun setup() = builtin(EquipmentDetails) {
        invoke(CombatType.MELEE) {
            val kit = ItemLibrary.barrows.guthan

            // The weapon takes its attack timing from AttackTimes.GUTHAN and a barrows passive
            // built from this same kit, the melee type and an Infestation script.
            kit.weapon(
                WeaponDetails(AttackTimes.GUTHAN, true),
                barrowsPassive(CombatType.MELEE, kit, Infestation()),
                "guide.category.barrows"
            ) {
                skills {
                    // The weapon requires Attack, while each armour piece below requires Defence
                    // at the same level of 70.
                    Skills.ATTACK += 70
                }

                stats {
                    // Accuracy is the same 75 for stab, slash and crush. Defence stays small at 7
                    // each, and magic and ranged entries are not touched.
                    EquipmentStats.stab.accuracy += 75
                    EquipmentStats.slash.accuracy += 75
                    EquipmentStats.crush.accuracy += 75

                    EquipmentStats.stab.defence += 7
                    EquipmentStats.slash.defence += 7
                    EquipmentStats.crush.defence += 7

                    EquipmentStats.powerMelee += 75
                }
            }

            kit.head(category = "guide.category.barrows") {
                skills {
                    Skills.DEFENCE += 70
                }

                stats {
                    // Negative amounts lower a stat. The head costs 6 magic and 2 ranged accuracy.
                    EquipmentStats.magic.accuracy += -6
                    EquipmentStats.ranged.accuracy += -2

                    EquipmentStats.stab.defence += 55
                    EquipmentStats.slash.defence += 58
                    EquipmentStats.crush.defence += 54

                    EquipmentStats.magic.defence += -1
                    EquipmentStats.ranged.defence += 62
                }
            }

            kit.body(category = "guide.category.barrows") {
                skills {
                    Skills.DEFENCE += 70
                }

                stats {
                    // The body carries the set's largest numbers, for example stab defence 122
                    // against 55 on the head and 75 on the legs.
                    EquipmentStats.magic.accuracy += -30
                    EquipmentStats.ranged.accuracy += -10

                    EquipmentStats.stab.defence += 122
                    EquipmentStats.slash.defence += 120
                    EquipmentStats.crush.defence += 107

                    EquipmentStats.magic.defence += -6
                    EquipmentStats.ranged.defence += 132
                }
            }

            kit.legs(category = "guide.category.barrows") {
                skills {
                    Skills.DEFENCE += 70
                }

                stats {
                    // As on the head and body, the legs take a magic and ranged accuracy penalty
                    // and give slightly negative magic defence.
                    EquipmentStats.magic.accuracy += -14
                    EquipmentStats.ranged.accuracy += -11

                    EquipmentStats.stab.defence += 75
                    EquipmentStats.slash.defence += 72
                    EquipmentStats.crush.defence += 73

                    EquipmentStats.magic.defence += -4
                    EquipmentStats.ranged.defence += 82
                }
            }
        }
    }
}
