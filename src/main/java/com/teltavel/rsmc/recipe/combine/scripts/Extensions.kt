package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * Processes the combination, allowing the recipe script to substitute the result, while having a check if it can preform it.
 * @param craftCount the amount to limit crafting.
 */
fun processCombination(
    ingredients: CombinationIngredients,
    items: List<ItemStack>,
    craftCount: Int,
    progress: Int,
    successRate: Double,
    block: (Int) -> List<ItemStack>?
): RecipeResult? {
    //The active ingredient in the first slot
    val active = items[0]
    //The passive ingredient in the second slot
    val passive = items[1]
    //If the ingredients do not match return null to tell that this is an invalid script.
    if (!ingredients.matches(active, passive)) return null
    //The output count
    val count = ingredients.getCount(active, passive).coerceAtMost(craftCount)
    //The outputs for [count] crafts
    val list = block(count)
    //If the result of block is null, return null
    if (list != null)
        return RecipeResult(
            list.toIndexedList(),
            progress,
            successRate,
            count.toDouble()
        ) { player: Player, _: Container ->
            ingredients.use(active, passive, count, player)
        }
    else return null
}
