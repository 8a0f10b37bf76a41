/*
 * Defines equipment entries for the four pieces of the Ahrim kit taken from ItemLibrary: weapon,
 * head, body and legs. The object is itself a function that takes an
 * EquipmentDetails.CombatTypeBuilder. The caller supplies that builder, and each builder call sets
 * up one item with a category key, a skills block and a stats block. Only the weapon call passes
 * WeaponDetails and a barrows passive. The armour calls name just the category and leave the other
 * parameters at their defaults. All values are applied with +=, so negative numbers lower a stat.
 */
package com.teltavel.rsmc.plugins.builtin.barrows.equipment

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.BlightedAura

/**
 * Because it implements a function type, it can be passed wherever a builder-consuming closure is
 * expected and then called directly with the builder.
 */
internal object AhrimSetupClosure1x1 : (EquipmentDetails.CombatTypeBuilder) -> Unit {
    override fun invoke(builder: EquipmentDetails.CombatTypeBuilder) {
        val barrowsKit = ItemLibrary.barrows.ahrim

        // The weapon gets staff attack timing and a passive built from the MAGIC combat type, the
        // whole kit and a BlightedAura created with -5.
        builder(barrowsKit.weapon,
            WeaponDetails(AttackTimes.STAFF, true),
            barrowsPassive(CombatType.MAGIC, barrowsKit, BlightedAura(-5)),
            "guide.category.barrows") {
            skills { Skills.MAGIC += 70 }
            stats {
                EquipmentStats.stab.accuracy += 12
                EquipmentStats.slash.accuracy += -1
                EquipmentStats.crush.accuracy += 65
                EquipmentStats.magic.accuracy += 15
                EquipmentStats.stab.defence += 3
                EquipmentStats.slash.defence += 5
                EquipmentStats.crush.defence += 2
                EquipmentStats.magic.defence += 15
                EquipmentStats.powerMelee += 68
                EquipmentStats.powerMagic += 70
            }
        }
        builder(barrowsKit.head, category = "guide.category.barrows") {
            // Each armour piece adds 70 to both Defence and Magic in its skills block, while the
            // weapon adds to Magic only.
            skills { Skills.DEFENCE += 70; Skills.MAGIC += 70 }
            stats {
                EquipmentStats.magic.accuracy += 6
                // Negative bonuses such as this -2 ranged accuracy go through the same += as
                // positive ones.
                EquipmentStats.ranged.accuracy += -2
                EquipmentStats.stab.defence += 15
                EquipmentStats.slash.defence += 13
                EquipmentStats.crush.defence += 16
                EquipmentStats.magic.defence += 6
            }
        }
        builder(barrowsKit.body, category = "guide.category.barrows") {
            skills { Skills.DEFENCE += 70; Skills.MAGIC += 70 }
            stats {
                EquipmentStats.magic.accuracy += 30
                EquipmentStats.ranged.accuracy += -10
                EquipmentStats.stab.defence += 52
                EquipmentStats.slash.defence += 37
                EquipmentStats.crush.defence += 63
                EquipmentStats.magic.defence += 30
            }
        }
        builder(barrowsKit.legs, category = "guide.category.barrows") {
            skills { Skills.DEFENCE += 70; Skills.MAGIC += 70 }
            stats {
                EquipmentStats.magic.accuracy += 22
                EquipmentStats.ranged.accuracy += -7
                EquipmentStats.stab.defence += 33
                EquipmentStats.slash.defence += 30
                EquipmentStats.crush.defence += 36
                EquipmentStats.magic.defence += 22
            }
        }
    }
}
