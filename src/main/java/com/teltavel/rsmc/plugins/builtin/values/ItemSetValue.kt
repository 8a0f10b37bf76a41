/*
 * Values an item-set stack as the summed values of its member items, found through the set name
 * stored in its tag.
 */
package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.data.value.ItemValueScript
import com.teltavel.rsmc.item.plugin.sets.ItemSets
import com.teltavel.rsmc.item.value
import net.minecraft.world.item.ItemStack

class ItemSetValue : ItemValueScript {
    override fun getValue(stack: ItemStack): Int {
        val setName = stack.tag?.getString("setName") ?: return 0
        // An unknown set name or a set with no item list gives zero.
        val set = ItemSets[setName] ?: return 0
        val items = set.items ?: return 0
        return items.sumOf { it.value }
    }
}
