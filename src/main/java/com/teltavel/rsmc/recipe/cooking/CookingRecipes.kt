/*
 * Manages cooking recipe data and finds the recipe whose input matches an item stack.
 */
package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.item.ItemStack

object CookingRecipes : DataManager<CookingRecipe>(CookingRecipe.CODEC) {
    override val dependencies: List<DataManager<out PluginObject>> = listOf(ItemVariants, Skills)

    init {
        // The block given to ItemValues.builtin calls mapItemValues on each cooking recipe.
        ItemValues.builtin { CookingRecipes.forEach { it.mapItemValues() } }
    }

    /**
     * When several inputs match, the first in iteration order wins; null if none match.
     */
    fun getRecipe(item: ItemStack): CookingRecipe? = firstOrNull { it.input.matches(item) }
}
