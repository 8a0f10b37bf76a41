/*
 * Registers the Dharok barrows set as built-in melee equipment when the plugin's setup runs. The
 * set's item group is read once from the item library and shared by all four registrations:
 * weapon, head, body and legs. Only the weapon carries WeaponDetails and a passive, which is built
 * from that same item group together with a WretchedStrength script. Each piece fills a skills
 * block and a stats block through += on Skills and EquipmentStats, and all four use the same guide
 * category key.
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
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.WretchedStrength

class Dharok : BuiltinPlugin {
    override fun setup() {
        EquipmentDetails.builtin {
            CombatType.MELEE {
                // The same items object goes to barrowsPassive, so the passive is tied to this
                // set's pieces and not just to the weapon.
                val items = ItemLibrary.barrows.dharok
                // The arguments come in this order: weapon details, passive, guide category, then
                // the builder lambda. The true flag in WeaponDetails is passed as it stands.
                items.weapon(
                    WeaponDetails(AttackTimes.DHAROK, true),
                    barrowsPassive(CombatType.MELEE, items, WretchedStrength()),
                    "guide.category.barrows"
                ) {
                    skills {
                        // Attack and Strength each get 70 here, while the armour pieces below set
                        // only Defence.
                        Skills.ATTACK += 70
                        Skills.STRENGTH += 70
                    }
                    stats {
                        with(EquipmentStats) {
                            // Negative bonuses are added with +=, so stab accuracy here ends at
                            // -4.
                            stab.accuracy += -4
                            slash.accuracy += 103
                            crush.accuracy += 95
                            magic.accuracy += -4
                            ranged.defence += -1
                            // This one melee power value is shared by every melee style, unlike
                            // the per-style accuracy lines above it.
                            powerMelee += 105
                        }
                    }
                }
                // The head, body and legs set only a category, with no weapon details or passive
                // of their own.
                items.head(category = "guide.category.barrows") {
                    skills {
                        Skills.DEFENCE += 70
                    }
                    stats {
                        with(EquipmentStats) {
                            magic.accuracy += -3
                            ranged.accuracy += -1
                            stab.defence += 45
                            slash.defence += 48
                            crush.defence += 44
                            magic.defence += -1
                            ranged.defence += 51
                        }
                    }
                }
                items.body(category = "guide.category.barrows") {
                    skills {
                        Skills.DEFENCE += 70
                    }
                    stats {
                        with(EquipmentStats) {
                            magic.accuracy += -30
                            ranged.accuracy += -10
                            stab.defence += 122
                            slash.defence += 120
                            crush.defence += 107
                            magic.defence += -6
                            ranged.defence += 132
                        }
                    }
                }
                items.legs(category = "guide.category.barrows") {
                    skills {
                        Skills.DEFENCE += 70
                    }
                    stats {
                        with(EquipmentStats) {
                            magic.accuracy += -21
                            ranged.accuracy += -11
                            stab.defence += 85
                            slash.defence += 82
                            crush.defence += 83
                            magic.defence += -4
                            ranged.defence += 92
                        }
                    }
                }
            }
        }
    }
}
