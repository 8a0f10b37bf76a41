/*
 * Matches a stack against a list of items decoded by name, and accepts the stack if it is any one
 * of them.
 */
package com.teltavel.rsmc.recipe.ingredient.matcher

import com.teltavel.rsmc.codec.ITEM_BY_NAME_CODEC
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.util.IndexedList
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemMatcher(val rawItems: IndexedList<Item>) : IngredientMatcher {
    /**
     * This is recomputed on every access and builds one stack per listed item.
     */
    override val items: List<ItemStack>
        get() = rawItems.map { it.stack() }

    override fun matches(stack: ItemStack): Boolean {
        return rawItems.any { stack.`is`(it) }
    }

    companion object {
        val CODEC = ITEM_BY_NAME_CODEC.indexedList().xmap(::ItemMatcher, ItemMatcher::rawItems)
    }
}
