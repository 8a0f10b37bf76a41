/*
 * Defines the matcher contract and one codec that serialises any matcher under a string key. The
 * codec pairs each key with its type's codec for decoding and maps instances back to keys for
 * encoding.
 */
package com.teltavel.rsmc.recipe.ingredient.matcher

import com.teltavel.rsmc.codec.dispatchByKey
import net.minecraft.world.item.ItemStack

interface IngredientMatcher {

    fun matches(stack: ItemStack): Boolean

    val items: List<ItemStack>

    companion object {
        private const val ITEM = "item"
        private const val TAG = "tag"
        private const val COMPOUND = "compound"
        private const val STACK = "stack"
        private const val SCRIPT = "script"
        private const val ALL = "all"
        private const val ANY = "any"

        val CODEC = dispatchByKey(
            listOf(
                ITEM to ItemMatcher.CODEC,
                TAG to TagMatcher.CODEC,
                COMPOUND to CompoundTagMatcher.CODEC,
                STACK to StackMatcher.CODEC,
                SCRIPT to ScriptMatcher.CODEC,
                ALL to AllMatcher.CODEC,
                ANY to AnyMatcher.CODEC
            )
        ) {
            // This reverse lookup is used when encoding. A matcher type not listed here, such as
            // ListMatcher, yields null instead of a key.
            when (it) {
                is ItemMatcher -> ITEM
                is TagMatcher -> TAG
                is CompoundTagMatcher -> COMPOUND
                is StackMatcher -> STACK
                is ScriptMatcher -> SCRIPT
                is AllMatcher -> ALL
                is AnyMatcher -> ANY
                else -> null
            }
        }.codec()

    }
}
