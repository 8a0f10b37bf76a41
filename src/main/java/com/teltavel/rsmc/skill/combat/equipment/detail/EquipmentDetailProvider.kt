package com.teltavel.rsmc.skill.combat.equipment.detail

import net.minecraft.world.item.ItemStack

/** An item whose equipment details depend on the stack (its tag) rather than on the item alone. */
interface EquipmentDetailProvider {
    fun getEquipmentDetails(stack: ItemStack): EquipmentDetail?
}
