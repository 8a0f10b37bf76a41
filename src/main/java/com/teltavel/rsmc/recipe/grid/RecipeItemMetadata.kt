package com.teltavel.rsmc.recipe.grid

import com.teltavel.rsmc.recipe.ingredient.Ingredient
import net.minecraft.world.item.Item
import net.minecraft.world.level.ItemLike

/** What items weigh in the recipes of a station: the work (progress) each input takes. */
object RecipeItemMetadata {
    val anvil = Progress()
    val smelter = Progress()

    class Progress {
        private val progress = mutableMapOf<Item, Int>()

        fun setProgress(item: ItemLike, amount: Int) {
            progress[item.asItem()] = amount
        }

        /** The work one [item] takes; 1 for items without a set amount. */
        fun getProgressForItem(item: ItemLike): Int = progress[item.asItem()] ?: 1

        /** The work a recipe of [inputs] takes: for each input, its heaviest item. */
        fun calculateProgress(inputs: List<Ingredient>): Int = inputs
            .filterNot { it.isEmpty() }
            .sumOf { input -> input.items.maxOfOrNull { getProgressForItem(it.item) * it.count } ?: 0 }
            .coerceAtLeast(1)
    }
}
