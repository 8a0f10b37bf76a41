/*
 * Registers the built-in cooking recipes with the CookingRecipes registry when the plugin runs
 * setup. Each entry goes through one of two private extension overloads. The kit overload forwards
 * the kit's raw and cooked items to the item overload. The item overload builds skill requirements
 * from level and experience, wraps the input as an ingredient and stores a CookingRecipe under a
 * string key. No call here passes recipeName, so every key is the input item's registry name, and
 * entries with the same input would share one key.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.CookingItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.cooking.CookingRecipe
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.indexedListOf
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items

/**
 * Plugin whose only work is filling the cooking recipe registry inside setup.
 */
class BuiltinCookingRecipes : BuiltinPlugin {
    override fun setup() {
        // Arguments follow the item overload's order: category, level, experience, noBurn, input,
        // output (or one kit in place of input and output), then type.
        CookingRecipes.builtin {
            addRecipe(
                MEAT,
                0,
                30.0,
                35,
                Items.PORKCHOP,
                Items.COOKED_PORKCHOP,
                CookingRecipe.Type.ALL,
            )
            addRecipe(
                MEAT,
                0,
                30.0,
                35,
                Items.BEEF,
                Items.COOKED_BEEF,
                CookingRecipe.Type.ALL
            )
            addRecipe(
                MEAT,
                0,
                30.0,
                35,
                Items.CHICKEN,
                Items.COOKED_CHICKEN,
                CookingRecipe.Type.ALL
            )
            addRecipe(
                MEAT,
                0,
                30.0,
                35,
                Items.RABBIT,
                Items.COOKED_RABBIT,
                CookingRecipe.Type.ALL
            )
            addRecipe(
                MEAT,
                0,
                30.0,
                35,
                Items.MUTTON,
                Items.COOKED_MUTTON,
                CookingRecipe.Type.ALL
            )
            addRecipe(
                MISC,
                0,
                30.0,
                35,
                Items.POTATO,
                Items.BAKED_POTATO,
                CookingRecipe.Type.ALL,
            )
            addRecipe(
                MISC,
                0,
                30.0,
                35,
                Items.CHORUS_FRUIT,
                Items.POPPED_CHORUS_FRUIT,
                CookingRecipe.Type.ALL,
            )
            // Unlike the earlier ALL entries, kelp and the rotten flesh recipe below are limited
            // to RANGE.
            addRecipe(
                MISC,
                0,
                30.0,
                35,
                Items.KELP,
                Items.DRIED_KELP,
                CookingRecipe.Type.RANGE,
            )
            // The output comes from ItemLibrary rather than a vanilla item, and this recipe gives
            // 10.0 experience instead of the 30.0 used by the other level-0 recipes above.
            addRecipe(
                MISC,
                0,
                10.0,
                35,
                Items.ROTTEN_FLESH,
                ItemLibrary.leather.common.leather,
                CookingRecipe.Type.RANGE,
            )
            // Cod needs level 25, gives 80.0 experience and has noBurn 65; salmon below raises
            // these to 30, 90.0 and 71.
            addRecipe(
                FISH,
                25,
                80.0,
                65,
                Items.COD,
                ItemLibrary.fish.cod.cooked,
                CookingRecipe.Type.ALL
            )
            addRecipe(
                FISH,
                30,
                90.0,
                71,
                Items.SALMON,
                ItemLibrary.fish.salmon.cooked,
                CookingRecipe.Type.ALL
            )
            // Adds one recipe per fish entry, taking level and noBurn as they are and adding 20 to
            // experience, so an entry with experience 50.0 is registered at 70.0.
            ItemLibrary.fish.forEach { fish ->
                addRecipe(
                    FISH,
                    fish.level,
                    fish.experience + 20,
                    fish.noBurn,
                    fish.cooking,
                    CookingRecipe.Type.ALL
                )
            }
            addRecipe(
                MEAT,
                11,
                62.0,
                48,
                ItemLibrary.bird,
                CookingRecipe.Type.RANGE
            )
            // Limited to FIRE, while the bird recipe above is limited to RANGE.
            addRecipe(
                MEAT,
                21,
                82.5,
                60,
                ItemLibrary.kebbit,
                CookingRecipe.Type.FIRE
            )
            // The only recipe here with noBurn 0, and it gives 1.0 experience.
            addRecipe(
                MISC,
                0,
                1.0,
                0,
                ItemLibrary.seaweed.harvest,
                ItemLibrary.sodaAsh,
                CookingRecipe.Type.RANGE
            )
        }
    }

    /**
     * Lets callers pass a raw/cooked pair as one kit; the default recipeName of null carries
     * through to the key fallback.
     */
    private fun CookingRecipes.addRecipe(
        category: String,
        level: Int,
        experience: Double,
        noBurn: Int,
        kit: CookingItemKit,
        type: CookingRecipe.Type,
        recipeName: String? = null,
    ) = addRecipe(category, level, experience, noBurn, kit.raw, kit.cooked, type, recipeName)

    private fun CookingRecipes.addRecipe(
        category: String,
        level: Int,
        experience: Double,
        noBurn: Int,
        input: Item,
        output: Item,
        type: CookingRecipe.Type,
        recipeName: String? = null,
    ) {
        // Recipes without an explicit name are keyed by the input's registry name
        val key = recipeName ?: input.registryName.toString()
        // Level and experience go only into the requirements object; the recipe receives noBurn
        // separately.
        val requirements = SkillRequirements(BuiltinCookingRecipesAddRecipeClosure(level, experience))
        // The recipe's output is a one-element indexed list holding a stack of the output item.
        val ingredient = Ingredient.item(input)
        set(
            key,
            CookingRecipe(
                requirements,
                noBurn,
                ingredient,
                indexedListOf(output.stack()),
                type,
                category
            )
        )
    }

    /**
     * Category strings stored on each recipe; MISC uses a different prefix from FISH and MEAT.
     */
    companion object {
        private const val FISH = "guide.cooking.category.fish"
        private const val MEAT = "guide.cooking.category.meat"
        private const val MISC = "guide.category.misc"
    }
}
