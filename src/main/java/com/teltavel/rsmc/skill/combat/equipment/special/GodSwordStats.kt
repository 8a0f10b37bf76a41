/*
 * Registers melee weapon details for the god wars sword of each god kit when the plugin sets up.
 * setup opens the builtin EquipmentDetails for melee and calls godsword once per god with that
 * god's special attack script. godsword turns the kit's sword into a two-handed, greatsword-speed
 * weapon whose special costs 50 energy, raises the wielder's attack and melee power, and then runs
 * the given script.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.god.GodItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.buildMapNotNullKeys
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword.BloodSacrifice
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword.HealingBlade
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword.IceCleave
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword.Warstrike
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc.DamageBoost
import com.teltavel.rsmc.util.indexedListOf

class GodSwordStats : BuiltinPlugin {

    override fun setup() {
        EquipmentDetails.builtin {
            invoke(CombatType.MELEE) {
                // Inside the with block, armadyl, bandos and the other kit names resolve against
                // ItemLibrary.god.
                with(ItemLibrary.god) {
                    godsword(armadyl, DamageBoost(Modifier("gear", 0.25)))
                    // Bandos overrides powerBoost, so its special adds 0.21 to melee power where
                    // the others add the default 0.1.
                    godsword(bandos, Warstrike(0.1), powerBoost = 0.21)
                    godsword(saradomin, HealingBlade(HealingBlade.Factor(0.5, 100.0), HealingBlade.Factor(0.25, 50.0)))
                    godsword(zamorak, IceCleave(400))
                    godsword(zaros,  BloodSacrifice(100.0, 250f))
                }
            }
        }
    }

    /**
     * Declared as an extension on EquipmentDetails so the weapon call below registers into the
     * same receiver that setup opened.
     */
    fun EquipmentDetails.godsword(
        god: GodItemKit,
        script: SpecialAttackScript,
        powerBoost: Double = 0.1
    ) {
        // Kits without a god wars sword are skipped
        val weapon = god.godWars?.sword ?: return

        weapon(
            CombatType.MELEE,
            WeaponDetails(
                meleeAttackTime = AttackTimes.GREATSWORD,
                isTwoHanded = true,
                specialAttack = SpecialAttack(
                    energy = 50.0,
                    selfStats = buildMapNotNullKeys {
                        // SpecialAttack.onRollSelf reads these entries and adds the matching one
                        // to a roll's scale, e.g. 1.0 onto an attack roll.
                        Skills.ATTACK += Modifier("gear", 1.0)
                        EquipmentStats.powerMelee += Modifier("gear", powerBoost)
                    },
                    scripts = indexedListOf(script)
                )
            ),
            category = "guide.category.misc"
        ) {
            skills(GodSwordStatsGodswordClosure1x2x1)
            stats(GodSwordStatsGodswordClosure1x2x2)
        }
    }
}
