/*
 * Registers Torag's barrows set as built-in melee equipment during plugin setup, giving each piece
 * skill levels and stat adjustments and giving the weapon timing details and a set-based passive.
 * All four entries are added inside one melee block, and each one shares the barrows guide
 * category.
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
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.Corruption

class Torag : BuiltinPlugin {
    override fun setup() {
        EquipmentDetails.builtin {
            invoke(CombatType.MELEE) {
                // The weapon, head, body and legs are all read from this one set object, which the
                // weapon's passive also takes.
                val set = ItemLibrary.barrows.torag

                // Only the weapon gets WeaponDetails and a passive, built from the whole set with
                // a Corruption(20.0) script.
                invoke(set.weapon, WeaponDetails(AttackTimes.TORAG, true), barrowsPassive(CombatType.MELEE, set, Corruption(20.0)), category = "guide.category.barrows", block = {
                    skills { Skills.ATTACK += 70; Skills.STRENGTH += 70 }
                    stats {
                        // Crush is the only positive accuracy, 85 against -4 for stab, slash and
                        // magic, so this weapon suits crush attacks.
                        EquipmentStats.stab.accuracy += -4; EquipmentStats.slash.accuracy += -4; EquipmentStats.crush.accuracy += 85; EquipmentStats.magic.accuracy += -4
                        EquipmentStats.powerMelee += 72
                    }
                })
                // Every armour piece needs 70 Defence, lowers magic and ranged accuracy, and has
                // negative magic defence. Its ranged defence is its highest, for example 62 on the
                // head against 54 to 58 for melee.
                invoke(set.head, category = "guide.category.barrows", block = { skills { Skills.DEFENCE += 70 }; stats { EquipmentStats.magic.accuracy += -6; EquipmentStats.ranged.accuracy += -2; EquipmentStats.stab.defence += 55; EquipmentStats.slash.defence += 58; EquipmentStats.crush.defence += 54; EquipmentStats.magic.defence += -1; EquipmentStats.ranged.defence += 62 } })
                invoke(set.body, category = "guide.category.barrows", block = { skills { Skills.DEFENCE += 70 }; stats { EquipmentStats.magic.accuracy += -30; EquipmentStats.ranged.accuracy += -10; EquipmentStats.stab.defence += 122; EquipmentStats.slash.defence += 120; EquipmentStats.crush.defence += 107; EquipmentStats.magic.defence += -6; EquipmentStats.ranged.defence += 132 } })
                invoke(set.legs, category = "guide.category.barrows", block = { skills { Skills.DEFENCE += 70 }; stats { EquipmentStats.magic.accuracy += -21; EquipmentStats.ranged.accuracy += -11; EquipmentStats.stab.defence += 85; EquipmentStats.slash.defence += 82; EquipmentStats.crush.defence += 83; EquipmentStats.magic.defence += -4; EquipmentStats.ranged.defence += 92 } })
            }
        }
    }
}
