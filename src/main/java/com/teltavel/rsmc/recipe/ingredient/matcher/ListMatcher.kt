/*
 * Accepts a stack that any of its ingredients accepts. Its items join every ingredient's items and
 * are computed once, at construction.
 */
package com.teltavel.rsmc.recipe.ingredient.matcher

import com.teltavel.rsmc.recipe.ingredient.Ingredient
import net.minecraft.world.item.ItemStack

class ListMatcher(val ingredients: List<Ingredient>) : IngredientMatcher {
    override val items: List<ItemStack> = ingredients.flatMap { it.items }

    override fun matches(stack: ItemStack): Boolean {
        return ingredients.any { it.matches(stack) }
    }
}
