/*
 * Base staff item that casts the player's selected spell. It ties both use and equipping to the
 * hand named in the stack's weapon details, and maps the staff's wood material to an
 * EquipmentDetails entry keyed "staff.<material>". Damageability is derived from getMaxDamage, so
 * a subclass that overrides that value, as ItemStaff does per wood, also decides whether the stack
 * can wear down. Book enchanting is always refused.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetailProvider
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.weaponDetails
import com.teltavel.rsmc.util.equipmentSlot

import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.Item.Properties
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

open class ItemStaffBasic(properties: Properties) : Item(properties), EquipmentDetailProvider {

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        val weaponDetails = stack.weaponDetails
        // Fails when weapon details are missing or name another hand, because a null preferredHand
        // never equals the hand actually used.
        if (weaponDetails?.preferredHand != hand) return stack.fail
        // Success or failure follows the result of casting the spell currently selected in the
        // player's spell book.
        return if (MagicUtils.castSpell(player, player.rsmc.spellBook.selectedSpell)) stack.success else stack.fail
    }

    override fun getEquipmentDetails(stack: ItemStack): EquipmentDetail? {
        val wood = stack.staffWood
        if (wood != null) {
            val materialName = wood.materialName
            // A wood without a material name gives no details, the same as having no wood.
            if (materialName != null) return EquipmentDetails["staff.$materialName"]
        }
        return null
    }

    override fun getEquipmentSlot(stack: ItemStack): EquipmentSlot? {
        val weaponDetails = stack.weaponDetails
        if (weaponDetails != null) {
            val hand = weaponDetails.preferredHand
            // The preferred hand becomes the equipment slot; missing details or a missing hand
            // leave the slot null.
            if (hand != null) return hand.equipmentSlot
        }
        return null
    }

    override fun isDamageable(stack: ItemStack): Boolean {
        // A maximum damage of zero or less marks the stack as not damageable.
        return getMaxDamage(stack) > 0
    }

    override fun isBookEnchantable(stack: ItemStack, book: ItemStack): Boolean {
        return false
    }

}
