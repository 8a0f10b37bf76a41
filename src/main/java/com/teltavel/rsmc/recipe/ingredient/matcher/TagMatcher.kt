/*
 * Matches by item tag: a stack passes when stack.m_204117_ holds for any listed tag, and the
 * reported items are built from each tag's registry entries.
 */
package com.teltavel.rsmc.recipe.ingredient.matcher

import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import net.minecraft.core.Registry
import net.minecraft.tags.TagKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

/**
 * Because items is a getter, each read looks up every tag again and builds new stacks, and
 * overlapping tags give duplicate entries.
 */
class TagMatcher(@JvmField val tags: IndexedList<TagKey<Item>>) : IngredientMatcher {
    // Tags unknown to the item registry contribute no items.
    override val items get() = tags.flatMap { Registry.f_122827_.m_203431_(it).getOrNull()?.map { value -> (value.m_203334_() as ItemLike).stack() } ?: emptyList() }

    override fun matches(stack: ItemStack): Boolean {
        return tags.any { stack.m_204117_(it) }
    }

    companion object {
        val CODEC: Codec<TagMatcher> = TagKey.m_203877_(Registry.f_122904_).indexedList().xmap(::TagMatcher, TagMatcher::tags)
    }
}
