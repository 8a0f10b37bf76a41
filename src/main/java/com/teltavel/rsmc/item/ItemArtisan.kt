package com.teltavel.rsmc.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/** A craftsman's tool (chisel, knife, mould): kept, and worn, when a recipe uses it. */
class ItemArtisan(properties: Properties) : Item(properties), SpecialContainerItem {
    override fun isBookEnchantable(stack: ItemStack, book: ItemStack) = false
}
