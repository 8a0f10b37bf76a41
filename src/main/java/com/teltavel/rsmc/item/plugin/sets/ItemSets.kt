package com.teltavel.rsmc.item.plugin.sets

import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.data.DataManager
import net.minecraft.world.item.ItemStack

object ItemSets : DataManager<ItemSet>(ItemSet.CODEC) {
    fun findMatchingSet(items: List<ItemStack>): ItemSet? {
        for(itemSet in this) {
            // First set where every given item appears in it wins; an empty list matches the first
            // set.
            if(items.all { item -> itemSet.items.toList().any { ItemStack.matches(it, item) } }) {
                return itemSet
            }
        }
        // could also check if the items are potetntially, a part of a set

        return null
    }

    override val dependencies = listOf(ItemVariants)
}
