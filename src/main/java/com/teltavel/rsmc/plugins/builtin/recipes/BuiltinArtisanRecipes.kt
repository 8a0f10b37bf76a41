/*
 * Registers the artisan recipes into the built-in Recipes set. setup turns each leather and gem
 * kit into seven shaped armour recipes, adds the item set assemble and dismantle scripts, then
 * adds the tool and utility block recipes. Every shaped recipe passes through addShapedRecipe,
 * which converts a character grid plus a char-to-ingredient map into inputs and a grid size. The
 * recipe is stored under "artisan." plus the output's registry name, so two recipes with the same
 * output share one key.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.item.requiredResources
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.Recipe
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.grid.Recipes
import com.teltavel.rsmc.recipe.grid.scripts.ItemSetAssemble
import com.teltavel.rsmc.recipe.grid.scripts.ItemSetDismantle
import com.teltavel.rsmc.recipe.grid.scripts.Shaped
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.recipe.mapInputs
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.indexedListOf
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items
import net.minecraft.world.level.ItemLike

/**
 * Recipes of the artisan table: leather and gemscale armour, item sets, crafting tools and the utility blocks.
 */
class BuiltinArtisanRecipes : BuiltinPlugin {

    override fun setup() = Recipes.builtin {
        // The experience per resource is a tenth of the kit's experience; for example, a kit worth
        // 40.0 gives 4.0 per resource. Each item list follows the order of ARMOR_SHAPES.
        ItemLibrary.leather.forEach { kit ->
            addArmorRecipes(
                "material.rsmc.leather.${kit.materialName}", kit.leather, kit.level, kit.experience / 10,
                listOf(kit.boots, kit.vambrace, kit.cowl, kit.buckler, kit.legs, kit.chest, kit.cloak)
            )
        }
        ItemLibrary.gem.forEach { kit ->
            addArmorRecipes(
                "material.rsmc.gem.${kit.materialName}", kit.gemscale, kit.level, kit.experience / 10,
                listOf(kit.boots, kit.gloves, kit.hood, kit.bulwark, kit.legs, kit.chest, kit.mantle)
            )
        }

        set("artisan.itemSet.assemble", Recipe(SkillRequirements.empty, RecipeType.ARTISAN, null, false, ItemSetAssemble(10)))
        set("artisan.itemSet.dismantle", Recipe(SkillRequirements.empty, RecipeType.ARTISAN, null, false, ItemSetDismantle(10)))

        addToolRecipes()
        addUtilityBlockRecipes()
    }

    /** Each armour piece needs [level] plus its place in [items] and gives [xp] per resource it takes. */
    private fun Recipes.addArmorRecipes(category: String, resource: Item, level: Int, xp: Double, items: List<Item>) {
        // Every armour shape uses only 'x', so this one entry covers all seven pieces.
        val ingredients = mapOf('x' to Ingredient.item(resource))
        // zip stops at the shorter list, so items beyond the seventh get no recipe. The index goes
        // to the requirement closure, so the fourth piece is built with offset 3. Progress is four
        // times the item's required resources, or 4 when it has none; an item needing 5 resources
        // gets 20.
        items.zip(ARMOR_SHAPES).forEachIndexed { offset, (item, shape) ->
            addShapedRecipe(
                category,
                SkillRequirements(BuiltinArtisanRecipesAddArmorRecipesClosure1x1(level, offset, xp, item)),
                shape, ingredients, item, (item.requiredResources ?: 1) * 4
            )
        }
    }

    private fun Recipes.addToolRecipes() {
        // 'i' and 's' match the letters used in the two grids below; the chisel and knife also
        // share one requirement of crafting level 1 with 5.0 experience.
        val ingredients = mapOf('i' to Ingredient.item(ItemLibrary.metal.iron.bar), 's' to Ingredient.item(Items.f_42398_))
        val requirements = SkillRequirements { Skills.CRAFTING += 1 to 5.0 }
        addShapedRecipe(MISC, requirements, listOf(" i", "s "), ingredients, ItemLibrary.chisel, 4)
        addShapedRecipe(MISC, requirements, listOf("i", "s"), ingredients, ItemLibrary.knife, 4)

        // Each mould grid is built from 'b' and 'i'. All four moulds share the tool requirement
        // and a progress of 8.
        val moulds = mapOf('b' to Ingredient.item(Items.f_42460_), 'i' to Ingredient.item(ItemLibrary.metal.iron.bar))
        listOf(
            ItemLibrary.ringMould to listOf("bib"),
            ItemLibrary.necklaceMould to listOf("bib", " b "),
            ItemLibrary.braceletMould to listOf("b b", "bib"),
            ItemLibrary.amuletMould to listOf(" b ", "bib", " b "),
        ).forEach { (mould, shape) -> addShapedRecipe(MISC, requirements, shape, moulds, mould, 8) }
    }

    private fun Recipes.addUtilityBlockRecipes() {
        // All four blocks below reuse this one iron bar ingredient and have a progress of 20.
        val iron = Ingredient.item(ItemLibrary.metal.iron.bar)
        addShapedRecipe(
            MISC, SkillRequirements { Skills.CRAFTING += 5 to 50.0 }, listOf("iii", " i ", "iii"),
            mapOf('i' to iron), ItemLibrary.anvil, 20
        )
        addShapedRecipe(
            MISC, SkillRequirements { Skills.CRAFTING += 10 to 100.0 }, listOf("bbb", "bib", "bbb"),
            mapOf('b' to Ingredient.item(Items.f_42460_), 'i' to iron), ItemLibrary.smelter, 20
        )
        // This is the only block whose requirement comes from a separate closure instead of an
        // inline crafting level.
        addShapedRecipe(
            MISC, SkillRequirements(BuiltinArtisanRecipesAddUtilityBlockRecipesClosure2), listOf("i i", "iwi", "iii"),
            mapOf('i' to iron, 'w' to Ingredient.item(Items.f_42543_)), ItemLibrary.crucible, 20
        )
        addShapedRecipe(
            MISC, SkillRequirements { Skills.CRAFTING += 25 to 250.0 }, listOf(" k ", "gbg", "ggg"),
            mapOf('k' to Ingredient.item(Items.f_42517_), 'g' to Ingredient.item(Items.f_42417_), 'b' to Ingredient.item(Items.f_42534_)),
            ItemLibrary.charmingTable, 20
        )
    }

    private fun Recipes.addShapedRecipe(
        category: String,
        requirements: SkillRequirements,
        shape: List<String>,
        ingredients: Map<Char, Ingredient>,
        output: ItemLike,
        progress: Int
    ) {
        // The keys become one-character strings because mapInputs works on this map; the same
        // string map is also stored in Shaped next to the grid.
        val ingr = ingredients.mapKeys { it.key.toString() }
        // mapInputs returns the grid's inputs together with its size as a pair, which is
        // destructured here.
        val (inputs, size) = ingr.mapInputs(shape)
        set(
            "artisan.${output.asItem().registryName}", Recipe(
                requirements, RecipeType.ARTISAN, category, true,
                Shaped(inputs, size, RecipeResult(indexedListOf(output.stack()), progress, 1.0), ingr, shape)
            )
        )
    }

    companion object {
        /**
         * This is the guide category shared by the tool and utility block recipes.
         */
        private const val MISC = "guide.category.misc"

        /** The shapes of boots, gloves, head, shield, legs, body and cape, in that order. */
        private val ARMOR_SHAPES = listOf(
            listOf("x x", "x x"),
            listOf("x x"),
            listOf("xxx", "x x"),
            listOf("x x", "xxx", " x "),
            listOf("xxx", "x x", "x x"),
            listOf("x x", "xxx", "xxx"),
            listOf("xx", "xx", "xx"),
        )
    }
}
