/*
 * Registers the black mask in the builtin equipment details with a passive effect and no weapon
 * details. The passive gives every hit stat a 0.15 "gear" accuracy modifier and leaves the second
 * map empty. It lists two scripts in order: a slayer-task requirement first, then a 0.15 damage
 * boost. The item's skill and stat settings come from two separate closures.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.RequireSlayerTask
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc.DamageBoost
import com.teltavel.rsmc.util.indexedListOf

class BuiltinBlackMask :
    BuiltinPlugin {
    override fun setup() {
        EquipmentDetails.builtin {
            // The accuracy map is built with associate over EquipmentStats.hitStats, giving one
            // entry per hit stat; if two stats shared an accuracy key, only the last entry would
            // remain.
            ItemLibrary.blackMask(passive = PassiveEffect(
                EquipmentStats.hitStats.associate { it.accuracy to Modifier("gear", 0.15) },
                emptyMap(),
                indexedListOf<PassiveEffectScript>(
                    RequireSlayerTask(),
                    DamageBoost(Modifier("gear", 0.15))
                )
            ),
                category = "guide.category.misc",
            ) {
                skills(BuiltinBlackMaskSetupClosure1x2x1)
                stats(BuiltinBlackMaskSetupClosure1x2x2)
            }
        }
    }
}
