/*
 * Registers Verac's equipment during plugin setup, all under the melee combat type and the
 * "guide.category.barrows" category key. One weapon entry carries attack timing and a passive
 * built around a Defiler instance, and head, body and legs entries follow. Each entry pairs a
 * skills block holding 70 in Attack or Defence with a stats block of accuracy, defence, power and
 * prayer values.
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
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.Defiler

class Verac : BuiltinPlugin {
    override fun setup() {
        // The builtin block is entered once per setup call, so all four Verac entries are added
        // together in the order written.
        EquipmentDetails.builtin {
            invoke(CombatType.MELEE) {
                // Making the Verac item set the receiver lets weapon, head, body and legs refer to
                // its items, and lets the weapon's barrowsPassive call pass that same set as this.
                with(ItemLibrary.barrows.verac) {
                    // The passive is built with the same melee type as the enclosing invoke, so
                    // the set's passive and its entries share one combat type.
                    weapon(
                        WeaponDetails(AttackTimes.VERAC, true),
                        barrowsPassive(CombatType.MELEE, this, Defiler()),
                        "guide.category.barrows"
                    ) {
                        skills {
                            Skills.ATTACK += 70
                        }
                        stats {
                            // EquipmentStats is brought into scope so that accuracy, defence and
                            // power names resolve here, and Skills.PRAYER inside this block adds
                            // to the stats rather than to the skills block above.
                            with(EquipmentStats) {
                                stab.accuracy += 68
                                // Negative values lower a bonus, so the weapon's slash accuracy
                                // ends at -2 while stab and crush stay positive.
                                slash.accuracy += -2
                                crush.accuracy += 82
                                powerMelee += 72
                                Skills.PRAYER += 6
                            }
                        }
                    }

                    head(category = "guide.category.barrows") {
                        skills {
                            Skills.DEFENCE += 70
                        }
                        stats {
                            with(EquipmentStats) {
                                // The armour pieces take small negative magic and ranged accuracy;
                                // the legs carry the largest, -21 magic.
                                magic.accuracy += -6
                                ranged.accuracy += -2
                                stab.defence += 55
                                slash.defence += 58
                                crush.defence += 54
                                // Magic defence is listed at zero on each armour piece, so it adds
                                // nothing to that stat.
                                magic.defence += 0
                                ranged.defence += 56
                                Skills.PRAYER += 3
                            }
                        }
                    }

                    body(category = "guide.category.barrows") {
                        skills {
                            Skills.DEFENCE += 70
                        }
                        stats {
                            with(EquipmentStats) {
                                magic.accuracy += -6
                                ranged.accuracy += -2
                                stab.defence += 81
                                slash.defence += 95
                                crush.defence += 85
                                magic.defence += 0
                                ranged.defence += 81
                                Skills.PRAYER += 5
                            }
                        }
                    }

                    legs(category = "guide.category.barrows") {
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
                                magic.defence += 0
                                ranged.defence += 84
                                Skills.PRAYER += 4
                            }
                        }
                    }
                }
            }
        }
    }
}
