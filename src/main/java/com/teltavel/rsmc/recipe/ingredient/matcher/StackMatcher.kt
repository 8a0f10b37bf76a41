/*
 * Matches against a fixed list of stacks, which it also exposes as items and which the codec reads
 * and writes directly.
 */
package com.teltavel.rsmc.recipe.ingredient.matcher

import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

class StackMatcher(override val items: IndexedList<ItemStack>) : IngredientMatcher {
    override fun matches(stack: ItemStack): Boolean {
        // Checks the listed stacks in order with ItemStack.m_150942_ and stops at the first hit;
        // an empty list matches nothing.
        return items.any { ItemStack.m_150942_(it, stack) }
    }

    companion object {
        val CODEC: Codec<StackMatcher> = ITEMSTACK_CODEC.indexedList().xmap(::StackMatcher, StackMatcher::items)
    }
}
