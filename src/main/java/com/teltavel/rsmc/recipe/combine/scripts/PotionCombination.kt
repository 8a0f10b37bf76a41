/*
 * Merges two potion items into as many four-dose potions as their pooled doses allow, one partial
 * potion for any remainder, and empty vials for the leftover items. getResult first rejects
 * non-potions, pairs that fail the static ItemStack comparison, and pairs where both are already
 * at four doses, then builds the result list.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

object PotionCombination : RecipeScript {

    private fun ItemStack.getDoses(): Int {
        return ItemLibrary.potion.countDoses(this)
    }

    /**
     * Multiplies the stack value by the doses per item.
     */
    private fun ItemStack.getTotalDoses() = this.m_41613_() * this.getDoses()

    override fun getResult(player: Player, items: List<ItemStack>, gridSize: Int): RecipeResult? {
        val active = items[0]
        val passive = items[1]

        if (active.m_41720_() !is ItemPotion) return null
        if (passive.m_41720_() !is ItemPotion) return null

        if (!ItemStack.m_41658_(active, passive)) return null
        if (active.getDoses() == 4 && passive.getDoses() == 4) return null

        // For example, one three-dose and one two-dose item pool 5 doses, which gives one
        // four-dose potion with 1 dose left over.
        val numDoses = active.getTotalDoses() + passive.getTotalDoses()

        val tag = active.m_41784_()

        val totalItemUnions = active.m_41613_() + passive.m_41613_()

        val result = mutableListOf<ItemStack>()
        val numberOf4DosePotions = numDoses / 4

        if (numberOf4DosePotions > 0) {
            val template = ItemLibrary.potion.dose4.stack(tag = tag.m_6426_())
            // Splits the four-dose count into full stacks and one remainder stack, both sized by
            // the template's limit.
            val fullStacks = numberOf4DosePotions / template.m_41741_()
            val smallStack = numberOf4DosePotions % template.m_41741_()

            for (i in 0 until fullStacks) {
                val stack = template.m_41777_()
                stack.m_41764_(stack.m_41741_())
                result.add(stack)
            }
            if (smallStack > 0) {
                // The template is reused directly for the remainder, so this must run after all
                // the copies are made.
                template.m_41764_(smallStack)
                result.add(template)
            }
        }

        // A leftover partial potion occupies one of the vials
        val overflowVial = ItemLibrary.potion.get(numDoses % 4 - 1)?.let {
            result.add(it.stack(tag = tag.m_6426_()))
            1
        } ?: 0
        // In the 3+2 example, 2 items minus 1 full potion minus 1 partial potion leaves 0 empty
        // vials.
        val vials = totalItemUnions - numberOf4DosePotions - overflowVial
        if (vials > 0) {
            result.add(ItemLibrary.emptyVial.stack(vials))
        }

        return RecipeResult(
            result.toIndexedList(),
            0,
            1.0,
            consumeInput = PotionCombinationGetResultClosure3(active, passive)
        )
    }
}
