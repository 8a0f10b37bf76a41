package com.teltavel.rsmc.library.item.colors.delegated

import net.minecraft.world.item.ItemStack

/** Gives the tint of each layer of an item's model. */
interface ItemColorDelegate {
    fun getColor(stack: ItemStack, layer: Int): Int
}
