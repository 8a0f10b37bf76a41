package com.teltavel.rsmc.data

import net.minecraft.world.item.ItemStack

/** The off-hand takes any item, as the vanilla off-hand slot does. */
internal object RSMCEquipmentSlotClosure17 : (ItemStack) -> Boolean {
    override fun invoke(it: ItemStack): Boolean = true
}
