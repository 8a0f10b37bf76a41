/*
 * Turns an ingredient into a stack predicate, so inventory stacks can be filtered with the
 * ingredient's own matches test.
 */
package com.teltavel.rsmc.recipe.grid.scripts

import com.teltavel.rsmc.recipe.ingredient.Ingredient
import net.minecraft.world.item.ItemStack

// The inventory stacks an ingredient takes
internal class ShapelessGetResultClosure2x1(private val ingredient: Ingredient) : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack): Boolean = ingredient.matches(stack)
}
