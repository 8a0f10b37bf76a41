/*
 * Turns a grid holding exactly the stacks of a registered item set into one item from
 * ItemLibrary.itemSet.getItemSet. getResult drops empty slots, then tests each set in
 * ItemSets.allItems with checkItemSetMatch, and a grid matching no set gives null.
 */
package com.teltavel.rsmc.recipe.grid.scripts

import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.item.plugin.sets.ItemSet
import com.teltavel.rsmc.item.plugin.sets.ItemSets
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.util.indexedListOf
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class ItemSetAssemble(val progress: Int) : RecipeScript {
    override fun getResult(player: Player, items: List<ItemStack>, gridSize: Int): RecipeResult? {
        // Dropping empty slots first means the positions of the stacks and gridSize play no part
        // in matching.
        val set = findMatchingItemSet(items.filter { !it.isEmpty }) ?: return null

        val result = arrayOf(ItemLibrary.itemSet.getItemSet(set))

        return RecipeResult(
            output = indexedListOf(*result),
            progress = progress
        )
    }

    /**
     * If several sets match, the first one in ItemSets.allItems order wins.
     */
    private fun findMatchingItemSet(items: List<ItemStack>): ItemSet? =
        ItemSets.allItems.firstOrNull { checkItemSetMatch(items, it) }

    // Every set item must be matched by a distinct grid stack, with no stacks left over.
    private fun checkItemSetMatch(items: List<ItemStack>, itemSet: ItemSet): Boolean {
        // With equal counts, one distinct stack per required item leaves none over, so a 3-item
        // set never matches 4 stacks.
        if (itemSet.items.size != items.size) return false

        val remainingItems = items.toMutableList()
        itemSet.items.forEach { requiredItem ->
            val matchingItem = remainingItems.find { it.m_41720_() == requiredItem.m_41720_() && ItemStack.m_41658_(it, requiredItem) }
                ?: return false
            // Removal stops one stack from satisfying two identical required items, so a set
            // needing two equal stacks fails when only one is present.
            remainingItems.remove(matchingItem)
        }
        return true
    }

    companion object {
        val CODEC: MapCodec<ItemSetAssemble> = mapCodec {
            // progress defaults to 80 when absent.
            it.group(
                Codec.INT.optionalFor(ItemSetAssemble::progress, 80)
            ).apply(it, ::ItemSetAssemble)
        }
    }
}
