package com.teltavel.rsmc.container

import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

// Only the blank tablet a spell is written on goes in the spell book's slot
internal object ContainerSpellBookInitSlotsClosure : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack): Boolean = stack.m_41720_() == Items.f_42594_
}
