/*
 * Armor item that books cannot enchant, and that blocks equipping when a living wearer fails the
 * stack's equipment requirements. The vanilla slot comes from the parent of its RSMC slot.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquippableItem
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.skill.combat.equipmentDetails

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemUndecoratableArmor(
	properties: Properties,
	override val equipmentSlot: RSMCEquipmentSlot,
	renderer: EquipmentRenderer
) : Item(properties), EquippableItem {
	override val equipmentRenderer = renderer

	override fun getEquipmentSlot(stack: ItemStack?): EquipmentSlot? {
		return equipmentSlot.parent
	}

	override fun isBookEnchantable(stack: ItemStack, book: ItemStack): Boolean {
		return false
	}

	/**
	 * Runs the base check first. Only then are requirements applied.
	 */
	override fun canEquip(stack: ItemStack, armorType: EquipmentSlot, entity: Entity): Boolean {
		if (!super.canEquip(stack, armorType, entity)) {
			return false
		}

		// Requirements apply only to living entities. Any other entity passes once the base check
		// allows it.
		if (entity !is LivingEntity) {
			return true
		}

		val equipmentDetails = stack.equipmentDetails
		// The item can be equipped if the stack has no equipment details or its requirements are
		// null. Otherwise the wearer must pass canAccess.
		return if (equipmentDetails != null) {
			(equipmentDetails.getEquipRequirements(stack) ?: return true).canAccess(entity)
		} else {
			true
		}
	}
}
