/*
 * Lists the equipment slots, each pairing an index, an empty-slot texture, an optional vanilla
 * EquipmentSlot parent, a predicate deciding which stacks it accepts, and an optional callback
 * taking a HumanoidModel.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.item.equipment.EquippableItem
import com.teltavel.rsmc.item.isAlwaysValidInAmmoSlot
import com.teltavel.rsmc.util.rl
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.client.model.HumanoidModel
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/**
 * Custom slots use indices 0 to 4 with a null parent, while the vanilla-backed ones use 36 to 40;
 * showModel defaults to null when omitted.
 */
enum class RSMCEquipmentSlot(
    val index: Int,
    val texture: ResourceLocation,
    val parent: EquipmentSlot?,
    val isValid: (ItemStack)->Boolean,
    val showModel: ((HumanoidModel<*>)->Unit)? = null
) {
    CAPE(0, rsmcRL("item/item_empty_armor_slot_cape"), null, RSMCEquipmentSlotClosure),
    GLOVES(1, rsmcRL("item/item_empty_armor_slot_gloves"), null, RSMCEquipmentSlotClosure2, RSMCEquipmentSlotClosure3),
    NECK(2, rsmcRL("item/item_empty_armor_slot_neck"), null, RSMCEquipmentSlotClosure4, RSMCEquipmentSlotClosure5),
    HAND(3, rsmcRL("item/item_empty_armor_slot_hand"), null, RSMCEquipmentSlotClosure6, RSMCEquipmentSlotClosure7),
    /**
     * The safe cast sends any item that is not an EquippableItem straight to
     * isAlwaysValidInAmmoSlot. Naming AMMO inside its own lambda works because the lambda only
     * runs after the enum is initialised.
     */
    AMMO(4, rsmcRL("item/item_empty_armor_slot_ammo"), null, {(it.m_41720_() as? EquippableItem)?.equipmentSlot == AMMO || it.m_41720_().isAlwaysValidInAmmoSlot }),
    /**
     * Each armor predicate accepts a stack only when m_147233_ returns that entry's own parent
     * slot.
     */
    FEET(36, rl("item/empty_armor_slot_boots"), EquipmentSlot.FEET, {LivingEntity.m_147233_(it) == EquipmentSlot.FEET}, RSMCEquipmentSlotClosure10),
    LEGS(37, rl("item/empty_armor_slot_leggings"), EquipmentSlot.LEGS, {LivingEntity.m_147233_(it) == EquipmentSlot.LEGS}, RSMCEquipmentSlotClosure12),
    CHEST(38, rl("item/empty_armor_slot_chestplate"),EquipmentSlot.CHEST, {LivingEntity.m_147233_(it) == EquipmentSlot.CHEST}, RSMCEquipmentSlotClosure14),
    HEAD(39, rl("item/empty_armor_slot_helmet"),EquipmentSlot.HEAD, {LivingEntity.m_147233_(it) == EquipmentSlot.HEAD}, RSMCEquipmentSlotClosure16),
    /**
     * SHIELD, like CAPE and AMMO, passes no callback, so its showModel stays null.
     */
    SHIELD(40, rl("item/empty_armor_slot_shield"),EquipmentSlot.OFFHAND,RSMCEquipmentSlotClosure17)


    ;

    companion object {

        // Every slot except the off-hand shield slot
        val minusShield = RSMCEquipmentSlot.entries.filter { it != SHIELD }
    }

}
