/*
 * Combines nested ingredient matchers with logical AND: a stack matches only if every one accepts
 * it. The codec reads and writes them as an indexed list.
 */
package com.teltavel.rsmc.recipe.ingredient.matcher

import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.lazyCodec
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

class AllMatcher(val matchers: IndexedList<IngredientMatcher>) : IngredientMatcher {

    companion object {
        val CODEC: Codec<AllMatcher> = lazyCodec { indexedList(IngredientMatcher.CODEC).xmap(::AllMatcher, AllMatcher::matchers) }
    }

    override val items: List<ItemStack> get() = matchers.flatMap { it.items }
    /**
     * With an empty list this matches every stack, since all() is true when there are no elements.
     */
    override fun matches(stack: ItemStack): Boolean = matchers.all { it.matches(stack) }
}
