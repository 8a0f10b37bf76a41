package com.teltavel.rsmc.recipe.grid

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.CraftingResult
import com.teltavel.rsmc.recipe.Recipe
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripting.wrapped
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/** The crafting recipes of the grids (artisan table, anvil, smelter...), mobile crafting and combining. */
object Recipes : DataManager<Recipe>(Recipe.CODEC, listOf("recipes")) {
    override val dependencies: List<DataManager<out PluginObject>> = listOf(ItemVariants, Skills)

    init {
        ItemValues.builtin { Recipes.forEach { it.mapItemValues() } }
    }

    // A recipe's script answers for the player, or failing that for the player as scripts see it
    private fun Recipe.resultFor(player: Player, items: List<ItemStack>, gridSize: Int): RecipeResult? =
        getResult(player, items, gridSize) ?: getResult(player.wrapped, items.map(::ItemWrapper), gridSize)

    /** Every recipe of [type] that [player] can make from [items]. */
    fun getCraftingResults(player: Player, items: List<ItemStack>, type: RecipeType, gridSize: Int = 0): List<CraftingResult> {
        val wrapped = player.wrapped
        return filter { it.recipeType == type && it.canAccess(player, wrapped) }.mapNotNull { recipe ->
            recipe.resultFor(player, items, gridSize)?.let { CraftingResult(recipe.requirements, type, it) }
        }
    }

    /** The first recipe of [type] that [player] can make from the [gridSize] x [gridSize] [items]. */
    fun getCraftingResult(player: Player, items: List<ItemStack>, type: RecipeType, gridSize: Int): CraftingResult? {
        val wrapped = player.wrapped
        return firstNotNullOfOrNull { recipe ->
            if (recipe.recipeType != type || !recipe.canAccess(player, wrapped)) null
            else recipe.resultFor(player, items, gridSize)?.let { CraftingResult(recipe.requirements, type, it) }
        }
    }
}
