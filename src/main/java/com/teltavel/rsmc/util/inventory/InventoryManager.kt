package com.teltavel.rsmc.util.inventory

import net.minecraft.world.item.ItemStack

/**
 * An inventory seen as its stacks (live: shrinking one takes it out of the inventory) that items can be put into.
 */
interface InventoryManager : Iterable<ItemStack> {
    /**
     * Puts the stack in, shrinking it by what went in; the rest is dropped when [drop].
     * Returns the count that did not fit.
     */
    fun addItem(stack: ItemStack, drop: Boolean = true): Int
}
