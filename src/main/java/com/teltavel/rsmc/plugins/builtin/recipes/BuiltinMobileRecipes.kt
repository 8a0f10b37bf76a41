/*
 * Registers mobile fletching recipes for every wood kit in ItemLibrary.wood, each taking a knife
 * tool plus that kit's logs. setup handles the common kit with commonLogs and every other kit with
 * its logLike items, and it passes the same ingredient list to each recipe of that kit.
 * addFletchingRecipes derives counts and skill requirements from the kit's level and experience.
 * addBasicRecipe then wraps inputs and outputs into a MOBILE Recipe and stores it by id in the
 * Recipes builder.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.Recipe
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.grid.Recipes
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.recipe.mobile.BasicMobile
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.world.item.ItemStack

class BuiltinMobileRecipes : BuiltinPlugin {

	override fun setup() {

		Recipes.builtin {

			val knife = Ingredient.tool(ItemLibrary.knife)
			val common = ItemLibrary.wood.common
			val commonRecipe = listOf(knife, Ingredient.items(ItemLibrary.commonLogs))
			addFletchingRecipes(this, common, commonRecipe)

			// The common kit was already registered above with commonLogs. The filter keeps it
			// from a second pass that would use its logLike items instead.
			ItemLibrary.wood.filter { it != ItemLibrary.wood.common }.forEach { kit ->
				val recipe = listOf(knife, Ingredient.items(kit.logLike))
				addFletchingRecipes(this, kit, recipe)
			}
		}
	}

	private fun skillData(level: Int, xp: Double, offset: Int): SkillRequirements {
		return SkillRequirements {
			// The offset raises both the level requirement and the reward. For example, level 30,
			// xp 10 and offset 5 give a requirement of 35 and 10 * (1 + 1) = 20 XP.
			Skills.FLETCHING += level + offset to xp * (offset / 5.0 + 1)
		}
	}

	private fun addFletchingRecipes(builtin: Recipes, wood: WoodItemKit, ingredients: List<Ingredient>) {
		val materialName = wood.materialName
		val category = "material.rsmc.wood.${wood.materialName}"
		val level = wood.level
		// Each recipe starts from half of the kit's experience, before skillData scales it.
		val xp = wood.experience / 2.0


		// Integer division adds one to the output count per 15 levels: level 14 gives 1, and level
		// 30 gives 3, so 12 arrow shafts.
		val baseCount = level / 15 + 1

		//arrows
		builtin.addBasicRecipe(category, ingredients, listOf(ItemLibrary.arrowShaft.stack(baseCount * 4)), skillData(level, xp, 0), 10, recipeName = "arrowShaft_$materialName")

		//javelin
		builtin.addBasicRecipe(category, ingredients, listOf(ItemLibrary.javelinShaft.stack(baseCount * 4)), skillData(level, xp, 1), 10, recipeName = "javelinShaft_$materialName")

		//traps
		builtin.addBasicRecipe(category, ingredients, listOf(ItemLibrary.deadfallTrap.stack(baseCount)), skillData(level, xp, 2), 40, recipeName = "deadfall_$materialName")

		builtin.addBasicRecipe(category, ingredients, listOf(ItemLibrary.birdSnare.stack(baseCount)), skillData(level, xp, 2), 40, recipeName = "birdTrap_$materialName")

		//crossbow
		builtin.addBasicRecipe(category, ingredients, listOf(ItemLibrary.crossbowStock.stack(baseCount)), skillData(level, xp, 3), 40, recipeName = "crossbowStock_$materialName")

		// No recipeName is given here, so the id comes from the output item's registryName, as
		// handled in addBasicRecipe.
		builtin.addBasicRecipe(category, ingredients, listOf(wood.shortbow.unstrung.stack()), skillData(level, xp, 5), 40)

		builtin.addBasicRecipe(category, ingredients, listOf(wood.altar.stack()), skillData(level, xp, 7), 40)

		builtin.addBasicRecipe(category, ingredients, listOf(wood.longbow.unstrung.stack()), skillData(level, xp, 10), 40)

		builtin.addBasicRecipe(category, ingredients, listOf(wood.bin.stack()), skillData(level, xp, 13), 40)

		val item = ItemLibrary.staff.getItem(wood)
		item.m_41721_(0)
		builtin.addBasicRecipe(category, ingredients, listOf(item), skillData(level, xp, 15), 40, recipeName = "staff_$materialName")

	}

	private fun Recipes.addBasicRecipe(
		category: String,
		inputs: List<Ingredient>,
		outputs: List<ItemStack>,
		requirements: SkillRequirements,
		progress: Int = 30,
		successRate: Double = 1.0,
		recipeName: String? = null
	) {
		// An empty outputs list with no recipeName makes first() throw.
		val id = recipeName ?: outputs.first().m_41720_().registryName.toString()

		val recipe = Recipe(
			requirements = requirements,
			recipeType = RecipeType.MOBILE,
			category = category,
			mapValues = true,
			mainScript = BasicMobile(
				inputs.toIndexedList(),
				RecipeResult(outputs.toIndexedList(), progress, successRate)
			)
		)

		set(id, recipe)
	}
}
