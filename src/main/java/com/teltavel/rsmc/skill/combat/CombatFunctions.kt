/*
 * Extension properties resolve combat data for items and stacks by looking up an EquipmentDetail
 * and reading its combat type, passive effect, weapon details, special attack or melee attack
 * time, with null when nothing matches.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetailProvider
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.util.getStringOrNull

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

val Item.equipmentDetails: EquipmentDetail?
    get() {
        // The item's registry name string is the lookup key, and the non-null assertion throws if
        // the item has none.
        return EquipmentDetails[registryName!!.toString()]
    }

val Item.combatType: CombatType?
    get() {
        return equipmentDetails?.combatType
    }

val Item.weaponDetails: WeaponDetails?
    get() {
        return equipmentDetails?.weaponDetails
    }

val ItemStack.equipmentDetails: EquipmentDetail?
    get() {
        // Each source is tried in order: the stack's "equipmentKey" tag, then a provider item,
        // then the item's registry name. A missing tag or unmatched key falls through to the next
        // source.
        return tag?.getStringOrNull("equipmentKey")
            ?.let { EquipmentDetails[it] }
            ?: (item as? EquipmentDetailProvider)?.getEquipmentDetails(this)
            ?: item.equipmentDetails
    }

val ItemStack.combatType: CombatType?
    get() {
        return equipmentDetails?.combatType
    }

val ItemStack.passiveEffect: PassiveEffect?
    get() {
        return equipmentDetails?.passiveEffect
    }

val ItemStack.weaponDetails: WeaponDetails?
    get() {
        return equipmentDetails?.weaponDetails
    }

val ItemStack.specialAttack: SpecialAttack?
    get() {
        return weaponDetails?.specialAttack
    }

val ItemStack.meleeAttackTime: Int
    get() {
        // Stacks without weapon details, or with a null time, use the unarmed attack time.
        return weaponDetails?.meleeAttackTime ?: AttackTimes.UNARMED
    }
