/*
 * Prices jewelry from its metal bar and gem kits, then scales that base by the power of any charm
 * on the stack.
 */
package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.charm
import com.teltavel.rsmc.item.data.value.ItemValueScript
import com.teltavel.rsmc.item.value
import net.minecraft.world.item.ItemStack

class JewelryValue : ItemValueScript {

    fun getBaseValue(stack: ItemStack): Int {
        val (metal, gem) = ItemJewelry.getKits(stack) ?: return 0
        val kitCost = (metal?.bar?.value ?: 0)
        val gemCost = (gem?.gem?.value ?: 0)
        // Takes nine tenths and rounds down, so a bar worth 50 plus a gem worth 150 gives 180.
        return (kitCost + gemCost) * 9 / 10
    }

    override fun getValue(stack: ItemStack): Int {
        val base = getBaseValue(stack)
        val charm = stack.charm ?: return base
        val power = charm.getPower(stack)
        // A power of 1 doubles the base, so 180 becomes 360.
        return ((base * (1 + power))).toInt()
    }
}
