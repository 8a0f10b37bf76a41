/*
 * Accepts a stack only when its item is an EquippableItem whose equipment slot is GLOVES.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.item.equipment.EquippableItem
import net.minecraft.world.item.ItemStack

internal object RSMCEquipmentSlotClosure2 : (ItemStack) -> Boolean {
    override fun invoke(it: ItemStack): Boolean = (it.item as? EquippableItem)?.equipmentSlot == RSMCEquipmentSlot.GLOVES
}
