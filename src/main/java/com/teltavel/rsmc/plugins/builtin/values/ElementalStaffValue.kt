/*
 * Prices an elemental staff from the kits stored on the stack, giving zero when the stack has
 * none.
 */
package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.data.value.ItemValueScript
import com.teltavel.rsmc.item.value
import net.minecraft.world.item.ItemStack

class ElementalStaffValue : ItemValueScript {
    override fun getValue(stack: ItemStack): Int {
        val (wood, runes) = ItemElementalStaff.getKits(stack) ?: return 0
        val kitCost = wood?.longbow?.strung?.value ?: 0
        val runeCost = runes?.sumOf { it.orb.value } ?: 0
        // Takes nine tenths and rounds down by integer division, so kits worth 105 give 94.
        return (kitCost + runeCost) * 9 / 10
    }
}
