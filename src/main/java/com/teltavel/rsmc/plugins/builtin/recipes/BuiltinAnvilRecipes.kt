/*
 * Registers the anvil recipes when the plugin is set up. It first records a progress value for
 * each item in RecipeItemMetadata.anvil, then builds recipes that read those values back through
 * getProgressForItem and calculateProgress, so the progress block has to run before any recipe is
 * built. Each metal kit gets a repair recipe, a fixed set of shaped recipes and a trim recipe, and
 * every gem and leather gets a trim recipe. All barrows items share one repair recipe, and one
 * shapeless recipe turns three shards into a blade.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.Recipe
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.grid.RecipeItemMetadata
import com.teltavel.rsmc.recipe.grid.Recipes
import com.teltavel.rsmc.recipe.grid.scripts.Repair
import com.teltavel.rsmc.recipe.grid.scripts.Shaped
import com.teltavel.rsmc.recipe.grid.scripts.Shapeless
import com.teltavel.rsmc.recipe.grid.scripts.Trimming
import com.teltavel.rsmc.recipe.grid.scripts.Untrimming
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.recipe.mapInputs
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.toIndexedList

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

class BuiltinAnvilRecipes : BuiltinPlugin {
    override fun setup() = Recipes.builtin {

        RecipeItemMetadata.anvil.apply {
            setProgress(Items.f_42398_, 1)
            setProgress(ItemLibrary.arrowShaft, 1)
            setProgress(ItemLibrary.crafting.silver.bar, 3)
            setProgress(ItemLibrary.crafting.gold.bar, 6)

            // zip pairs kits with these numbers by position and stops at the shorter list, so only
            // the first nine metal kits get a bar and links entry here.
            ItemLibrary.metal.zip(listOf(1, 2, 3, 4, 4, 5, 6, 7, 8))
                .forEach { (kit, hit) ->
                    setProgress(kit.bar, hit)
                    // Links get half the bar's value by integer division, never below 1: hit 1
                    // gives 0 and so 1, hit 5 gives 2, hit 8 gives 4.
                    setProgress(kit.links, (hit / 2).coerceAtLeast(1))
            }

            setProgress(ItemLibrary.barrows.ancientBar, 10)
            setProgress(ItemLibrary.godswordShard, 15)
        }

        // Builds every recipe for one metal kit, passing the same base level and xp to each; the
        // shaped recipes differ only in pattern, output and level offset.
        fun metal(
            kit: MetalItemKit,
            level: Int,
            xp: Double
        ) = kit.run {
            val category = "material.rsmc.metal.${materialName}"
            val bar = Ingredient.item(kit.bar)
            // Pattern letters: 'i' is the kit's bar, 's' is the item given here and 'l' is the
            // kit's links; every pattern below uses only these letters and spaces.
            val mapValues = mapOf(
                'i' to bar,
                's' to Ingredient.item(Items.f_42398_),
                'l' to Ingredient.item(kit.links)
            )

            // Repairs anything in the kit's repairables using its bars, worth the bar's progress
            // from the table above, with the kit's scrap as the optional scrap ingredient.
            addRepairRecipe(
                category, "metal.${materialName}",
                SkillRequirements(BuiltinAnvilRecipesSetupClosure1x2x1(level, xp)),
                Ingredient.items(kit.repairables.toList()),
                bar,
                RecipeItemMetadata.anvil.getProgressForItem(kit.bar),
                Ingredient.item(kit.scrap)
            )

            // The fifth argument is added to the kit level to get the required Smithing level, so
            // a kit at level 10 needs 13 for the hoe below.
            easyShaped(category, mapValues, level, xp, 0, arrayOf("i"), arrowhead.stack(4))
            easyShaped(category, mapValues, level, xp, 0, arrayOf("i", "s"), dagger.stack())
            easyShaped(category, mapValues, level, xp, 1, arrayOf("i", "s", "s"), spade.stack())
            easyShaped(category, mapValues, level, xp, 1, arrayOf("  i", " s ", "s  "), mace.stack())
            easyShaped(category, mapValues, level, xp, 2, arrayOf("ii"), unfinishedBolt.stack(8))
            easyShaped(category, mapValues, level, xp, 2, arrayOf(" i", "i "), throwingKnife.stack(8))
            easyShaped(category, mapValues, level, xp, 2, arrayOf("i", "i"), dartTip.stack(16))
            easyShaped(category, mapValues, level, xp, 3, arrayOf("ii", " s", " s"), hoe.stack())
            easyShaped(category, mapValues, level, xp, 3, arrayOf("i", "i", "s"), sword.stack())
            easyShaped(category, mapValues, level, xp, 4, arrayOf(" i", "i ", "s "), scimitar.stack())
            easyShaped(category, mapValues, level, xp, 5, arrayOf("i i"), gauntlets.stack())
            easyShaped(category, mapValues, level, xp, 6, arrayOf("iii"), limbs.stack())
            easyShaped(category, mapValues, level, xp, 6, arrayOf("i  ", " i ", "  i"), defender.stack())
            // The nail item is the same for every metal, and the default key is the output item's
            // registry name, so without this name each kit would store its nails under one key.
            // The count is tierValue times 45, truncated by toInt.
            easyShaped(category, mapValues, level, xp, 7, arrayOf("i", "i", "i"), ItemLibrary.nail.stack((tierValue * 45).toInt()), name = "${ItemLibrary.nail.registryName}.${materialName}")
            easyShaped(category, mapValues, level, xp, 7, arrayOf("iii", " s ", " s "), pickaxe.stack())
            easyShaped(category, mapValues, level, xp, 8, arrayOf("ii", "is", " s"), hatchet.stack())
            easyShaped(category, mapValues, level, xp, 9, arrayOf(" i ", "isi", " s "), hammer.stack())
            easyShaped(category, mapValues, level, xp, 9, arrayOf(" i ", "iii"), javelinHead.stack(16))
            easyShaped(category, mapValues, level, xp, 10, arrayOf("iii", " i "), claw.stack())
            easyShaped(category, mapValues, level, xp, 10, arrayOf("i i", "i i"), boots.stack())
            // Four bars would give an xp multiplier of 4; m fixes it at 2.
            easyShaped(category, mapValues, level, xp, 11, arrayOf("ii", "ii"), links.stack(4), 2)
            easyShaped(category, mapValues, level, xp, 12, arrayOf("i i", "isi", " s "), battleaxe.stack())
            easyShaped(category, mapValues, level, xp, 12, arrayOf("iii", "i i"), helmet.stack())
            easyShaped(category, mapValues, level, xp, 13, arrayOf("ii", "ii", "i "), shield.stack())
            easyShaped(category, mapValues, level, xp, 14, arrayOf("i i", "iii"), burner.stack())
            easyShaped(category, mapValues, level, xp, 14, arrayOf("iii", " i ", " i "), statuette.stack())
            easyShaped(category, mapValues, level, xp, 15, arrayOf("iii", "isi", " s "), warhammer.stack())
            easyShaped(category, mapValues, level, xp, 15, arrayOf("iii", "iii"), fullHelmet.stack())
            easyShaped(category, mapValues, level, xp, 16, arrayOf("ii", "ii", "ii"), platecape.stack())
            easyShaped(category, mapValues, level, xp, 16, arrayOf(" ii", "iii", "si "), greatsword.stack())
            easyShaped(category, mapValues, level, xp, 17, arrayOf("iii", "i i", "i i"), platelegs.stack())
            easyShaped(category, mapValues, level, xp, 17, arrayOf(" i ", "iii", "iii"), plateskirt.stack())
            // The pattern has no 'i', so the counted multiplier would be 0 and the recipe would
            // give no xp; m sets it to 4.
            easyShaped(category, mapValues, level, xp, 18, arrayOf("l l", "lll", "lll"), chainmail.stack(), m = 4)
            easyShaped(category, mapValues, level, xp, 18, arrayOf("iii", "i i", "iii"), range.stack())
            easyShaped(category, mapValues, level, xp, 19, arrayOf("i i", "iii", "iii"), chestplate.stack())

            addTrimRecipe(kit.bar, kit.color, level)
        }

        ItemLibrary.metal.forEach {
            // Each kit is registered at its own level with double its experience.
            metal(it, it.level, it.experience * 2)
        }

        // Trim recipes are keyed by the trim item's registry name, so each gem and leather item
        // gets its own.
        ItemLibrary.gem.forEach { addTrimRecipe(it.gem, it.color, it.level) }

        ItemLibrary.leather.forEach { addTrimRecipe(it.leather, it.color, it.level) }

        set("untrimming", Recipe(SkillRequirements.empty, RecipeType.ANVIL, null, false, Untrimming(RecipeType.ANVIL, 5, 1.0)))

        addBarrowsRepairRecipes()

        // Takes three shards with mapValues false; progress comes from calculateProgress over the
        // three shard inputs.
        val shard = Ingredient.item(ItemLibrary.godswordShard)
        addShapelessRecipe(
            "guide.category.misc",
            listOf(shard, shard, shard),
            listOf(ItemLibrary.godswordBlade.stack()), SkillRequirements(BuiltinAnvilRecipesSetupClosure1x5), false
        )
    }

    /**
     * Merges the items of every barrows set with the barrows tools into one repairable ingredient,
     * restored with the ancient bar at that bar's table progress and with no scrap.
     */
    private fun Recipes.addBarrowsRepairRecipes() {
        val reqs = SkillRequirements(BuiltinAnvilRecipesAddBarrowsRepairRecipesClosure)
        val destination = ItemLibrary.barrows.flatMap { it.items.toList() }
        addRepairRecipe(
            "material.rsmc.metal.barrows", "barrows",
            reqs,
            Ingredient.items(destination + ItemLibrary.barrows.tools.items),
            Ingredient.item(ItemLibrary.barrows.ancientBar),
            RecipeItemMetadata.anvil.getProgressForItem(ItemLibrary.barrows.ancientBar)
        )
    }

    /**
     * The requirements closure gets only the level, and progress per use is the trim item's value
     * from the anvil table, so an item with no entry there gets whatever getProgressForItem
     * returns for it.
     */
    private fun Recipes.addTrimRecipe(trimItem: Item, color: Int, level: Int) = set(
        "${trimItem.registryName}.trim", Recipe(
            SkillRequirements(BuiltinAnvilRecipesAddTrimRecipeClosure(level)),
            RecipeType.ANVIL,
            null,
            false,
            Trimming(
                Ingredient.item(trimItem),
                color,
                RecipeItemMetadata.anvil.getProgressForItem(trimItem),
                1.0
            )
        )
    )
    /**
     * Shaped recipes are stored under name if given, otherwise under the registry name reached
     * from the first output stack; first() throws on an empty output list.
     */
    private fun Recipes.addShapedRecipe(
        category: String,
        requirements: SkillRequirements,
        shape: Array<String>,
        ingredients: Map<Char, Ingredient>,
        output: List<ItemStack>,
        name: String? = null
    ) {
        // Keys become strings because mapInputs is called on this string-keyed map; it turns the
        // shape rows into the input list and grid size used below.
        val ingr = ingredients.mapKeys { it.key.toString() }
        val sh = shape.toList()
        val (inputs, size) = ingr.mapInputs(sh)
        set(
            (name ?: output.first().m_41720_().registryName).toString(), Recipe(
                requirements, RecipeType.ANVIL, category, true,
                Shaped(
                    inputs, size,
                    RecipeResult(output.toIndexedList(), RecipeItemMetadata.anvil.calculateProgress(inputs), 1.0),
                    ingr, sh
                )
            )
        )
    }

    /**
     * Keyed "<materialName>.repair", so repair recipes for two kits with the same material name
     * would share a key.
     */
    private fun Recipes.addRepairRecipe(
        category: String, materialName: String, requirements: SkillRequirements,
        item: Ingredient,
        resource: Ingredient,
        progressPerItem: Int,
        scrap: Ingredient? = null
    ) = set(
        "$materialName.repair", Recipe(
            requirements, RecipeType.ANVIL, category, false,
            Repair(
                item, resource, scrap, progressPerItem, 1.0
            )
        )
    )

    /**
     * Unlike the shaped helper, this takes the caller's mapValues flag, true by default, and
     * progress comes from the raw input list.
     */
    private fun Recipes.addShapelessRecipe(
        category: String,
        input: List<Ingredient>,
        output: List<ItemStack>,
        requirements: SkillRequirements,
        mapValues: Boolean = true,
        name: String? = null
    ) = set(
        (name ?: output.first().m_41720_().registryName).toString(), Recipe(
            requirements, RecipeType.ANVIL, category, mapValues,
            Shapeless(
                input.toIndexedList(),
                RecipeResult(output.toIndexedList(), RecipeItemMetadata.anvil.calculateProgress(input), 1.0)
            )
        )
    )

    /**
     * s is the base level, l the offset added to it, xp the base experience, and m an optional
     * multiplier that replaces the bar count.
     */
    private fun Recipes.easyShaped(
        category: String,
        map: Map<Char, Ingredient>,
        s: Int, xp: Double, l: Int,
        rows: Array<String>,
        output: ItemStack,
        m: Int? = null,
        name: String? = null
    ) {
        // Experience scales with the number of bars ('i') in the pattern unless given explicitly
        val mult = m ?: rows.joinToString().count { it == 'i' }
        // joinToString puts ", " between rows, which holds no 'i', so the count is exact: "iii", "
        // i ", " i " gives 5, and at base level 10 with offset 14 and xp 2.0 this needs Smithing
        // 24 and grants 10.0.
        addShapedRecipe(
            category,
            SkillRequirements { Skills.SMITHING += ((s + l) to (xp * mult)) },
            rows, map,
            listOf(output),
            name
        )
    }
}
