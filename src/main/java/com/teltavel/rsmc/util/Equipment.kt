/*
 * Gives living entities named read/write properties for their vanilla equipment slots and for the
 * mod's extra slots, plus hand helpers. The vanilla properties pass through getItemBySlot and
 * setItemSlot. The extra ones read from rsmc.equipment.inventory and write into it by
 * RSMCEquipmentSlot ordinal. The JvmName'd functions give Java callers plain static calls.
 */
package com.teltavel.rsmc.util

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.combat.weaponDetails
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

var LivingEntity.head: ItemStack
    get() = getItemBySlot(EquipmentSlot.HEAD)
    set(value) = setItemSlot(EquipmentSlot.HEAD, value)

var LivingEntity.chest: ItemStack
    get() = getItemBySlot(EquipmentSlot.CHEST)
    set(value) = setItemSlot(EquipmentSlot.CHEST, value)

var LivingEntity.legs: ItemStack
    get() = getItemBySlot(EquipmentSlot.LEGS)
    set(value) = setItemSlot(EquipmentSlot.LEGS, value)

var LivingEntity.feet: ItemStack
    get() = getItemBySlot(EquipmentSlot.FEET)
    set(value) = setItemSlot(EquipmentSlot.FEET, value)

var LivingEntity.mainHand: ItemStack
    get() = getItemBySlot(EquipmentSlot.MAINHAND)
    set(value) = setItemSlot(EquipmentSlot.MAINHAND, value)

var LivingEntity.offHand: ItemStack
    get() = getItemBySlot(EquipmentSlot.OFFHAND)
    set(value) = setItemSlot(EquipmentSlot.OFFHAND, value)

// the mod's own equipment slots, kept in its equipment inventory by slot ordinal
var LivingEntity.cape: ItemStack
    get() = rsmc.equipment.inventory.cape
    set(value) = rsmc.equipment.inventory.setItem(RSMCEquipmentSlot.CAPE.ordinal, value)

var LivingEntity.gloves: ItemStack
    get() = rsmc.equipment.inventory.gloves
    set(value) = rsmc.equipment.inventory.setItem(RSMCEquipmentSlot.GLOVES.ordinal, value)

var LivingEntity.neck: ItemStack
    get() = rsmc.equipment.inventory.neck
    set(value) = rsmc.equipment.inventory.setItem(RSMCEquipmentSlot.NECK.ordinal, value)

var LivingEntity.hand: ItemStack
    get() = rsmc.equipment.inventory.hand
    set(value) = rsmc.equipment.inventory.setItem(RSMCEquipmentSlot.HAND.ordinal, value)

var LivingEntity.ammo: ItemStack
    get() = rsmc.equipment.inventory.ammo
    set(value) = rsmc.equipment.inventory.setItem(RSMCEquipmentSlot.AMMO.ordinal, value)

/**
 * The head property's getter already compiles to a static getHead(LivingEntity), so this function
 * needs the other Java name headOf.
 */
@JvmName("headOf")
fun LivingEntity.getHead() = head

@JvmName("offHandOf")
fun LivingEntity.getOffHand() = offHand

val InteractionHand.isMain get() = this == InteractionHand.MAIN_HAND

/**
 * The isMain property's getter already takes the Java name isMain, so this function is exposed as
 * isMainHand.
 */
@JvmName("isMainHand")
fun InteractionHand.isMain() = isMain

/**
 * MAIN_HAND maps to OFF_HAND, and anything else maps to MAIN_HAND.
 */
val InteractionHand.opposite get() = if (isMain) InteractionHand.OFF_HAND else InteractionHand.MAIN_HAND

/**
 * There are only two hands, so every non-main hand maps to OFFHAND.
 */
val InteractionHand.equipmentSlot get() = if (isMain) EquipmentSlot.MAINHAND else EquipmentSlot.OFFHAND

@JvmName("equipmentSlotOf")
fun InteractionHand.getEquipmentSlot() = equipmentSlot

/**
 * The same mapping, taking the hand as an ordinary parameter; Java calls it as
 * equipmentSlotFor(hand).
 */
@JvmName("equipmentSlotFor")
fun getEquipmentSlot(hand: InteractionHand) = hand.equipmentSlot

/** The stack, when it counts as held in that hand: a weapon only in the hand it is meant for. */
fun ItemStack.takeIfCorrectHand(hand: InteractionHand): ItemStack? =
    takeIf { weaponDetails?.preferredHand?.equals(hand) ?: true }
