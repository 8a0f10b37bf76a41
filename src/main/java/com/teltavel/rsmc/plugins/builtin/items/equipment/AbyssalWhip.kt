/*
 * Registers the abyssal whip as a melee weapon in the builtin equipment details, with whip attack
 * timing and a special attack. The special attack costs 50.0 energy, adds a 0.25 "gear" modifier
 * to the wielder's slash accuracy and runs one EnergyDrain script. The item's skill and stat
 * settings are applied by two separate closures inside its configuration block.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc.EnergyDrain
import com.teltavel.rsmc.util.indexedListOf

class AbyssalWhip :
    BuiltinPlugin {
    override fun setup() {
        EquipmentDetails.builtin {
            // The combat type is positional, weapon and category are named, and the trailing
            // lambda configures this same whip entry.
            ItemLibrary.abyssalWhip(CombatType.MELEE, weapon = WeaponDetails(
                meleeAttackTime = AttackTimes.WHIP,
                specialAttack = SpecialAttack(
                    energy = 50.0,
                    selfStats = mapOf(EquipmentStats.slash.accuracy to Modifier("gear", 0.25)),
                    scripts = indexedListOf<SpecialAttackScript>(EnergyDrain(25.0, 20.0))
                )
            ),
                category = "guide.category.misc",
            ) {
                skills(AbyssalWhipSetupClosure1x1x1)
                stats(AbyssalWhipSetupClosure1x1x2)
            }
        }
    }
}
