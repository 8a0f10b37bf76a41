package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import net.minecraft.world.SimpleContainer
import net.minecraft.world.item.ItemStack

/** The equipment slots RSMC adds to those of the player (the ones without a vanilla slot), by slot ordinal. */
class InventoryEquipment(parent: RSMCData) : SimpleContainer(RSMCEquipmentSlot.values().count { it.parent == null }) {
    val cape: ItemStack get() = getItem(RSMCEquipmentSlot.CAPE.ordinal)
    val gloves: ItemStack get() = getItem(RSMCEquipmentSlot.GLOVES.ordinal)
    val neck: ItemStack get() = getItem(RSMCEquipmentSlot.NECK.ordinal)
    val hand: ItemStack get() = getItem(RSMCEquipmentSlot.HAND.ordinal)
    val ammo: ItemStack get() = getItem(RSMCEquipmentSlot.AMMO.ordinal)

    fun setAmmo(stack: ItemStack) = setItem(RSMCEquipmentSlot.AMMO.ordinal, stack)
}
