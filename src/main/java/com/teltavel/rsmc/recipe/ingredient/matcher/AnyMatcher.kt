/*
 * Combines nested ingredient matchers with logical OR: a stack matches if at least one accepts it.
 * The codec maps them to and from an indexed list.
 */
package com.teltavel.rsmc.recipe.ingredient.matcher

import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.lazyCodec
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

class AnyMatcher(val matchers: IndexedList<IngredientMatcher>) : IngredientMatcher {

    companion object {
        val CODEC: Codec<AnyMatcher> = lazyCodec { indexedList(IngredientMatcher.CODEC).xmap(::AnyMatcher, AnyMatcher::matchers) }
    }

    override val items: List<ItemStack> get() = matchers.flatMap { it.items }
    /**
     * With an empty list this matches no stack, since any() is false when there are no elements.
     */
    override fun matches(stack: ItemStack): Boolean = matchers.any { it.matches(stack) }
}
