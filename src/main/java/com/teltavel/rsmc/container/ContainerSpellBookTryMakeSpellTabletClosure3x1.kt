package com.teltavel.rsmc.container

import net.minecraft.world.item.ItemStack

// The stacks of the spell's rune
internal class ContainerSpellBookTryMakeSpellTabletClosure3x1(private val rune: ItemStack) : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack): Boolean = stack.m_41720_() == rune.m_41720_()
}
