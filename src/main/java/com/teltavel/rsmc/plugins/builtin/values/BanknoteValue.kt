package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.data.value.ItemValueScript
import com.teltavel.rsmc.item.value
import net.minecraft.world.item.ItemStack

/**
 * Banknote value is the value of the item it represents.
 */
class BanknoteValue : ItemValueScript {
    override fun getValue(stack: ItemStack): Int {
        return ItemBanknote.getHeldItem(stack).value
    }

    override fun showValue(stack: ItemStack): Boolean {
        return stack.count > 1
    }
}
