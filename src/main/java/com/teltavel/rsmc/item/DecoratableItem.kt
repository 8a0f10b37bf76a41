package com.teltavel.rsmc.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/** An item that takes decoration layers (paint, trim, crest); it is made from its base item, if any. */
interface DecoratableItem {
    fun getBaseItem(stack: ItemStack): Item? = null
}
