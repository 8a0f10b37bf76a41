/*
 * Matches an item stack when its NBT contains every entry of a pattern compound, recursing into
 * nested compounds and lists. matches passes the stack's tag to compareCompoundTags, which walks
 * the pattern's keys and calls compareTags for each one. compareTags recurses before it compares
 * plain values.
 */
package com.teltavel.rsmc.recipe.ingredient.matcher

import com.teltavel.rsmc.util.getDefaultValue
import com.teltavel.rsmc.util.getValue
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.Tag
import net.minecraft.world.item.ItemStack

class CompoundTagMatcher(val tag: CompoundTag) : IngredientMatcher {
    override val items: List<ItemStack> = listOf()

    override fun matches(stack: ItemStack): Boolean {

        // An empty pattern accepts any stack, including a stack with no tag.
        if (tag.isEmpty) {
            return true
        }

        return compareCompoundTags(tag, stack.tag)
    }

    private fun compareCompoundTags(a: CompoundTag, b: CompoundTag?): Boolean {

        for ((key, aTag) in iterator(a)) {
            // Keys that exist only in b are ignored. A null b makes every lookup null, and
            // compareTags handles that case.
            val bTag = b?.get(key)

            if (!compareTags(aTag, bTag)) {
                return false
            }
        }
        return true
    }

    private fun compareListTags(a: ListTag, b: ListTag): Boolean {

        if (a.isEmpty()) {
            return true
        }

        // Each matched element is removed from this copy, so a pattern [1, 1] fails against [1]:
        // the second 1 finds nothing left to match.
        val copiedB = b.toMutableList()

        return a.all { aTag ->
            val bTag = copiedB.firstOrNull { bTag -> compareTags(aTag, bTag) } ?: return@all false
            copiedB.remove(bTag)
            true
        }
    }

    private fun compareTags(a: Tag, b: Tag?): Boolean {
        if (a is CompoundTag && b is CompoundTag) {
            if (!compareCompoundTags(a, b)) {
                return false
            }
        } else if (a is ListTag && b is ListTag) {
            if (!compareListTags(a, b)) {
                return false
            }
        }

        val aValue = a.getValue()
        // A missing entry is compared against the pattern tag's default value.
        val bValue = b?.getValue() ?: a.getDefaultValue()

        return aValue == bValue
    }

    private fun iterator(compound: CompoundTag): Iterator<Pair<String, Tag>> = iterator {
        compound.allKeys.forEach { key ->
            val tag = compound[key]!!
            yield(key to tag)
        }
    }

    companion object {
        val CODEC = CompoundTag.CODEC.xmap(::CompoundTagMatcher, CompoundTagMatcher::tag)
    }

}
