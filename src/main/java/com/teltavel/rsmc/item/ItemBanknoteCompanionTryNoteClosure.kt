package com.teltavel.rsmc.item

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.ItemStack

// The banknote holds one of the noted item, saved under "Item"
class ItemBanknoteCompanionTryNoteClosure(private val stack: ItemStack) : (CompoundTag) -> Unit {
    override fun invoke(tag: CompoundTag) {
        tag.m_128365_("Item", stack.m_41777_().also { it.m_41764_(1) }.serializeNBT())
    }
}
