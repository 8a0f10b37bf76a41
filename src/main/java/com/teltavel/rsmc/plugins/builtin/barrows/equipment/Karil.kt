/*
 * Registers equipment details for the Karil set (weapon, head, body and legs) through the builtin
 * builder on EquipmentDetails when setup runs. Each item call fills a skills block and a stats
 * block. Only the weapon also receives WeaponDetails marking it two-handed and the result of
 * barrowsPassive built with a ResetCooldown. All four items share the "guide.category.barrows"
 * category.
 */
package com.teltavel.rsmc.plugins.builtin.barrows.equipment

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc.ResetCooldown

class Karil : BuiltinPlugin {
    override fun setup() {
        EquipmentDetails.builtin {
            // Every item registered inside this block falls under the ranged combat type,
            // including the armour pieces.
            invoke(CombatType.RANGED) {
                // Read once so all four calls refer to the same set entry.
                val karil = ItemLibrary.barrows.karil

                // The weapon passes details and a passive ahead of the category, while the armour
                // calls name only the category and leave the rest at their defaults.
                invoke(karil.weapon, WeaponDetails(isTwoHanded = true), barrowsPassive(CombatType.RANGED, karil, ResetCooldown()), "guide.category.barrows") {
                    skills {
                        Skills.RANGED += 70
                    }
                    // The weapon's only stat entry is 84 ranged accuracy; it has no defence
                    // values.
                    stats {
                        EquipmentStats.ranged.accuracy += 84
                    }
                }

                invoke(karil.head, category = "guide.category.barrows") {
                    skills {
                        Skills.DEFENCE += 70
                        Skills.RANGED += 70
                    }
                    stats {
                        with(EquipmentStats) {
                            // A negative value lowers the stat: the armour gives -1, -15 and -10
                            // magic accuracy, which totals -26.
                            magic.accuracy += -1
                            ranged.accuracy += 7
                            stab.defence += 6
                            slash.defence += 9
                            crush.defence += 12
                            magic.defence += 6
                            ranged.defence += 10
                        }
                    }
                }

                // The body has the largest values in the set, such as 65 magic defence against 6
                // on the head and 35 on the legs.
                invoke(karil.body, category = "guide.category.barrows") {
                    skills {
                        Skills.DEFENCE += 70
                        Skills.RANGED += 70
                    }
                    stats {
                        with(EquipmentStats) {
                            magic.accuracy += -15
                            ranged.accuracy += 30
                            stab.defence += 47
                            slash.defence += 42
                            crush.defence += 50
                            magic.defence += 65
                            ranged.defence += 57
                        }
                    }
                }

                invoke(karil.legs, category = "guide.category.barrows") {
                    skills {
                        // The legs list the same 70 Defence and 70 Ranged skill entries as the
                        // head and body, while the weapon lists only Ranged.
                        Skills.DEFENCE += 70
                        Skills.RANGED += 70
                    }
                    stats {
                        with(EquipmentStats) {
                            magic.accuracy += -10
                            ranged.accuracy += 17
                            stab.defence += 26
                            slash.defence += 20
                            crush.defence += 28
                            magic.defence += 35
                            ranged.defence += 33
                        }
                    }
                }
            }
        }
    }
}
