/*
 * Registers the smelter recipes: ore-to-bar smelting, scrap recovery, glass, gem-and-bar jewelry
 * and potion emptying. setup first fills the smelter progress table in RecipeItemMetadata.smelter,
 * then registers recipes inside one Recipes.builtin block. The scrap recipes read back values
 * stored in that table, and recipes that omit progress take theirs from calculateProgress over
 * their inputs, so the table must be filled before any recipe is added. The three private
 * extension helpers funnel every recipe except scrap into a single Recipe construction of type
 * SMELTER with a Shapeless script.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.item.ItemJewelryGetItemClosure
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.Recipe
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.grid.RecipeItemMetadata
import com.teltavel.rsmc.recipe.grid.Recipes
import com.teltavel.rsmc.recipe.grid.scripts.ScrapProcessing
import com.teltavel.rsmc.recipe.grid.scripts.Shapeless
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.toIndexedList

import java.util.Collections

import kotlin.math.pow
import kotlin.math.sqrt

import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

class BuiltinSmeltingRecipes : BuiltinPlugin {
    companion object {
        /**
         * Guide category keys; SMELTING groups bars and glass, SCRAP groups the per-metal scrap
         * recipes.
         */
        private const val SMELTING = "guide.smithing.category.smelting"
        private const val SCRAP = "guide.smithing.category.scrap"
    }

    override fun setup() {
        Recipes.builtin {
            // Fills the progress table before any recipe is built. The scrap recipes below read
            // these values, and the default progress argument of addShapelessRecipe is computed
            // from inputs at each call.
            RecipeItemMetadata.smelter.also { progress ->
                ItemLibrary.ore.forEach {
                    progress.setProgress(it.item, it.smeltingTicks)
                }

                // The ebony ore gets its own fixed value of 200 ticks, set apart from the ore
                // collection loop.
                progress.setProgress(ItemLibrary.ebonyOre, 200)
                ItemLibrary.metal.forEach {
                    // Every metal bar is given 20 ticks, and the scrap recipes below divide this
                    // value.
                    progress.setProgress(it.bar, 20)
                }

                ItemLibrary.gem.forEach {
                    progress.setProgress(it.gem, 20)
                }
            }

            // Each list entry is a separate input. Ingredient.items accepts either item listed, so
            // the copper slot takes either of two items.
            addBarRecipe(ItemLibrary.metal.bronze, listOf(
                Ingredient.items(listOf(ItemLibrary.ore.copper.item, Items.f_151051_)),
                Ingredient.item(ItemLibrary.ore.tin.item)
            ))

            // These ingredients are built once and shared by several bar recipes below.
            val ironOres = Ingredient.items(listOf(ItemLibrary.ore.iron.item, Items.f_151050_))
            val silverOre = Ingredient.item(ItemLibrary.ore.silver.item)
            val coal = Ingredient.item(ItemLibrary.ore.coal.item)
            val steelBar = Ingredient.item(ItemLibrary.metal.steel.bar)

            // Iron is the only bar here with a success rate below the default 1.0, so half of its
            // attempts are expected to fail.
            addBarRecipe(ItemLibrary.metal.iron, listOf(ironOres), 0.5)
            addBarRecipe(ItemLibrary.crafting.silver, listOf(silverOre))
            addBarRecipe(ItemLibrary.crafting.ebony, listOf(
                Ingredient.item(ItemLibrary.crafting.gold.bar),
                Ingredient.item(ItemLibrary.ebonyOre)
            ))

            // A repeated ingredient in the list asks for one more of that item, so steel needs the
            // iron ore plus two coal.
            addBarRecipe(ItemLibrary.metal.steel, listOf(ironOres, coal, coal))
            addBarRecipe(ItemLibrary.metal.white, listOf(steelBar, silverOre))
            addBarRecipe(ItemLibrary.metal.black, listOf(steelBar, coal))
            addBarRecipe(ItemLibrary.crafting.gold, listOf(Ingredient.items(listOf(ItemLibrary.ore.gold.item, Items.f_151053_))))
            addBarRecipe(ItemLibrary.metal.mithril, listOf(
                Ingredient.item(ItemLibrary.ore.mithril.item),
                coal, coal, coal, coal))
            addBarRecipe(ItemLibrary.metal.adamant, listOf(
                Ingredient.item(ItemLibrary.ore.adamant.item),
                coal, coal, coal, coal, coal, coal))
            addBarRecipe(ItemLibrary.metal.rune, listOf(
                Ingredient.item(ItemLibrary.ore.rune.item),
                coal, coal, coal, coal, coal, coal, coal, coal))

            // nCopies builds a list of nine entries that are the same ingredient, so a dragon bar
            // takes nine dragon ores.
            addBarRecipe(ItemLibrary.metal.dragon, Collections.nCopies(9, Ingredient.item(ItemLibrary.ore.dragon.item)))

            // Each metal's scrap recipe is stored under the scrap item's registry name and yields
            // that metal's bar. Its progress is a quarter of the bar's stored value, so 20 / 4 = 5
            // ticks, using integer division.
            ItemLibrary.metal.forEach { metal ->
                set(
                    metal.scrap.registryName.toString(), Recipe(
                        SkillRequirements(BuiltinSmeltingRecipesSetupClosure1x2x1(metal)),
                        RecipeType.SMELTER,
                        SCRAP,
                        false,
                        ScrapProcessing(
                            Ingredient.item(metal.scrap),
                            metal.bar, RecipeItemMetadata.smelter.getProgressForItem(metal.bar) / 4
                        )
                    )
                )
            }

            // The glass recipe has two outputs. Because no recipeName is given, its key is the
            // registry name of the first output, the molten glass.
            addShapelessRecipe(
                SMELTING,
                SkillRequirements(BuiltinSmeltingRecipesSetupClosure1x3),
                listOf(
                    Ingredient.item(ItemLibrary.bucketOfSand),
                    Ingredient.item(ItemLibrary.sodaAsh),
                ),
                listOf(
                    ItemLibrary.moltenGlass.stack(),
                    Items.f_42446_.stack()
                ),
                40
            )

            // Every crafting metal is paired with every gem, and each pair gets four jewelry
            // recipes.
            ItemLibrary.crafting.forEach { metal ->
                val bar = Ingredient.item(metal.bar)

                ItemLibrary.gem.forEach { gem ->
                    val cutGem = Ingredient.item(gem.gem)
                    // The level is the Euclidean length of the two levels, truncated. For gem 30
                    // and metal 40 it is sqrt(900 + 1600) = 50, and for 10 and 10 it is sqrt(200)
                    // ≈ 14.14, which becomes 14.
                    val level = sqrt(gem.level.toDouble().pow(2) + metal.level.toDouble().pow(2)).toInt()
                    // Experience simply adds the metal's and the gem's experience.
                    val experience = metal.experience + gem.experience
                    // The category is a per-gem translation key, so the guide groups jewelry by
                    // gem.
                    val category = "material.rsmc.gem.${gem.materialName}"

                    // The recipe name encodes the jewelry piece, the metal and the gem, so no two
                    // pairs share a key. Progress is left to the default computed from the mould,
                    // gem and bar.
                    addShapelessRecipe(
                        category,
                        SkillRequirements(BuiltinSmeltingRecipesSetupClosure1x4x1x1(level, experience)),
                        listOf(
                            Ingredient.tool(ItemLibrary.ringMould),
                            cutGem,
                            bar
                        ),
                        listOf(ItemLibrary.jewelry.ring.getItem(metal, gem)),
                        recipeName = "ring_${metal.materialName}_${gem.materialName}"
                    )

                    addShapelessRecipe(
                        category,
                        SkillRequirements(BuiltinSmeltingRecipesSetupClosure1x4x1x2(level, experience)),
                        listOf(
                            Ingredient.tool(ItemLibrary.necklaceMould),
                            cutGem,
                            bar
                        ),
                        listOf(ItemLibrary.jewelry.necklace.getItem(metal, gem)),
                        recipeName = "necklace_${metal.materialName}_${gem.materialName}"
                    )

                    addShapelessRecipe(
                        category,
                        SkillRequirements(BuiltinSmeltingRecipesSetupClosure1x4x1x3(level, experience)),
                        listOf(
                            Ingredient.tool(ItemLibrary.braceletMould),
                            cutGem,
                            bar
                        ),
                        listOf(ItemLibrary.jewelry.bracelet.getItem(metal, gem)),
                        recipeName = "bracelet_${metal.materialName}_${gem.materialName}"
                    )

                    // Unlike the other three pieces, the amulet output is built by stacking one
                    // unstrung amulet with an ItemJewelryGetItemClosure for the metal and gem.
                    addShapelessRecipe(
                        category,
                        SkillRequirements(BuiltinSmeltingRecipesSetupClosure1x4x1x4(level, experience)),
                        listOf(
                            Ingredient.tool(ItemLibrary.amuletMould),
                            cutGem,
                            bar
                        ),
                        listOf(ItemLibrary.jewelry.unstrungAmulet.stack(1, ItemJewelryGetItemClosure(metal, gem))),
                        recipeName = "amulet_${metal.materialName}_${gem.materialName}"
                    )
                }
            }

            // Any item returned by the potion collection is accepted and turned into an empty vial
            // in 20 ticks. The explicit name keeps this recipe's key separate from the vial's own
            // registry name.
            addShapelessRecipe(
                "guide.category.misc",
                SkillRequirements(BuiltinSmeltingRecipesSetupClosure1x5),
                listOf(Ingredient.items(ItemLibrary.potion.getAll().toList())),
                listOf(ItemLibrary.emptyVial.stack()),
                20,
                recipeName = "smelter.potions"
            )
        }
    }

    /**
     * Both addBarRecipe overloads differ only in the kit type and the requirement closure each one
     * wraps. Each produces a single bar stack.
     */
    private fun Recipes.addBarRecipe(
        kit: MetalItemKit,
        inputs: List<Ingredient>,
        successRate: Double = 1.0
    ) {
        addShapelessRecipe(
            SMELTING,
            SkillRequirements(BuiltinSmeltingRecipesAddBarRecipeClosure(kit)),
            inputs,
            listOf(kit.bar.stack()), successRate = successRate
        )
    }

    private fun Recipes.addBarRecipe(
        kit: CraftingItemKit,
        inputs: List<Ingredient>,
        successRate: Double = 1.0
    ) {
        addShapelessRecipe(
            SMELTING,
            SkillRequirements(BuiltinSmeltingRecipesAddBarRecipeClosure2(kit)),
            inputs,
            listOf(kit.bar.stack()), successRate = successRate
        )
    }

    /**
     * The key is recipeName if one is given, otherwise the registry name of the first output item,
     * so output must not be empty. The progress default runs at each call, after the table above
     * has been filled. Input and output lists are converted with toIndexedList before being passed
     * to Shapeless and RecipeResult.
     */
    private fun Recipes.addShapelessRecipe(
        category: String,
        requirement: SkillRequirements,
        input: List<Ingredient>,
        output: List<ItemStack>,
        progress: Int = RecipeItemMetadata.smelter.calculateProgress(input),
        successRate: Double = 1.0,
        recipeName: String? = null
    ) {
        set(
            (recipeName ?: output.first().m_41720_().registryName).toString(),
            Recipe(
                requirement,
                RecipeType.SMELTER,
                category = category,
                mapValues = true,
                mainScript = Shapeless(
                    input.toIndexedList(),
                    RecipeResult(output.toIndexedList(), progress, successRate)
                )
            )
        )
    }
}
