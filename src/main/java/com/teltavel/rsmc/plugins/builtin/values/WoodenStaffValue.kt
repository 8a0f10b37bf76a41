/*
 * Values a wooden staff at its wood kit's strung shortbow value, or zero when either the kit or
 * the strung bow is absent.
 */
package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.data.value.ItemValueScript
import com.teltavel.rsmc.item.staffWood
import com.teltavel.rsmc.item.value
import net.minecraft.world.item.ItemStack

class WoodenStaffValue : ItemValueScript {
    override fun getValue(stack: ItemStack): Int {
        val kit = stack.staffWood ?: return 0
        val strung = kit.shortbow.strung ?: return 0
        return strung.value
    }
}
