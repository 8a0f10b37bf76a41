/*
 * Registers recipes made by using one item on another into the built-in Recipes set. The
 * notepaper, scrap, nails and potion recipes are built with set directly and pass false as
 * Recipe's fourth argument. Every other recipe goes through combine and add, which pass true.
 * combine wraps an active and a passive ingredient in a BasicCombination with one output stack,
 * and add stores it under "combine." plus the name. The metal, gem, wood and leather kits each
 * produce their own group of keys.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.Recipe
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.combine.scripts.BasicCombination
import com.teltavel.rsmc.recipe.combine.scripts.CombinationIngredients
import com.teltavel.rsmc.recipe.combine.scripts.ItemScrapping
import com.teltavel.rsmc.recipe.combine.scripts.NailsCombination
import com.teltavel.rsmc.recipe.combine.scripts.NotepaperCombination
import com.teltavel.rsmc.recipe.combine.scripts.PotionCombination
import com.teltavel.rsmc.recipe.grid.Recipes
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.indexedListOf
import net.minecraft.world.item.ItemStack

/**
 * Recipes made by using one item on another: noting, scrapping, potion decanting, and the fletching, gem cutting,
 * leather working and staff making steps.
 */
class BuiltinCombinationRecipes : BuiltinPlugin {

    /**
     * Notepaper needs no skill and has its own script, so it is not built through combine.
     */
    override fun setup() = Recipes.builtin {
        set("combine.notepaper", Recipe(SkillRequirements.empty, RecipeType.COMBINE, MISC, false, NotepaperCombination))

        // Each metal kit gets a scrap recipe and a nails recipe; both share one requirement and
        // the kit's category. For the iron kit, the keys are "combine.scrap.iron" and
        // "combine.nails.iron".
        ItemLibrary.metal.forEach { kit ->
            val requirement = SkillRequirements(BuiltinCombinationRecipesSetupClosure1x2x1)
            val category = metalCategory(kit)
            set("combine.scrap.${kit.materialName}", Recipe(
                requirement, RecipeType.COMBINE, category, false,
                ItemScrapping(
                    CombinationIngredients(Ingredient.tool(ItemLibrary.chisel), Ingredient.items(kit.repairables.toList())),
                    kit.scrap, 1, 1.0
                )
            ))
            set("combine.nails.${kit.materialName}", Recipe(requirement, RecipeType.COMBINE, category, false, NailsCombination(kit)))
        }

        set("combine.potions", Recipe(
            SkillRequirements(BuiltinCombinationRecipesSetupClosure1x3), RecipeType.COMBINE, MISC, false, PotionCombination
        ))

        // The headless arrow is the only combine outside a kit loop. A shaft combined with any
        // feather gives AMMO_PER_CRAFT, which is 15.
        combine(
            "headless_arrow", MISC, SkillRequirements(BuiltinCombinationRecipesSetupClosure1x4),
            Ingredient.item(ItemLibrary.arrowShaft), Ingredient.items(ItemLibrary.feathers.toList()),
            ItemLibrary.headlessArrow.stack(), AMMO_PER_CRAFT
        )

        // Darts and bolts share this per-kit requirement. The crossbow, strung crossbow, arrow and
        // javelin each build their own requirement closure from the kit.
        ItemLibrary.metal.forEach { kit ->
            val category = metalCategory(kit)
            val requirement = SkillRequirements(BuiltinCombinationRecipesSetupRequirementClosure1x5x1(kit))
            // Feathers act as the active ingredient for darts and bolts, while the tip or
            // unfinished bolt is passive.
            val feathers = Ingredient.items(ItemLibrary.feathers.toList())
            combine("dart.${kit.materialName}", category, requirement, feathers, Ingredient.item(kit.dartTip), kit.dart.stack(), AMMO_PER_CRAFT)
            combine("bolt.${kit.materialName}", category, requirement, feathers, Ingredient.item(kit.unfinishedBolt), kit.bolt.stack(), AMMO_PER_CRAFT)
            combine(
                "crossbow.${kit.materialName}", category, SkillRequirements(BuiltinCombinationRecipesSetupClosure1x5x1(kit)),
                Ingredient.item(ItemLibrary.crossbowStock), Ingredient.item(kit.limbs), kit.crossbow.unstrung.stack()
            )
            // The unstrung crossbow made by the recipe above is the passive ingredient here, so
            // stringing takes two steps.
            combine(
                "crossbow.strung.${kit.materialName}", category, SkillRequirements(BuiltinCombinationRecipesSetupClosure1x5x2(kit)),
                Ingredient.item(ItemLibrary.bowstring), Ingredient.item(kit.crossbow.unstrung), kit.crossbow.strung.stack()
            )
            combine(
                "arrow.${kit.materialName}", category, SkillRequirements(BuiltinCombinationRecipesSetupClosure1x5x3(kit)),
                Ingredient.item(ItemLibrary.headlessArrow), Ingredient.item(kit.arrowhead), kit.arrow.stack(), AMMO_PER_CRAFT
            )
            combine(
                "javelin.${kit.materialName}", category, SkillRequirements(BuiltinCombinationRecipesSetupClosure1x5x4(kit)),
                Ingredient.item(ItemLibrary.arrowShaft), Ingredient.item(kit.javelinHead), kit.javelin.stack(), AMMO_PER_CRAFT
            )
        }

        // Each gem kit gives three recipes: cutting the uncut gem, chiselling the cut gem into
        // gemscale, and combining the kit's rune with the gem into a slayer gem.
        ItemLibrary.gem.forEach { kit ->
            val category = "material.rsmc.gem.${kit.materialName}"
            val chisel = Ingredient.tool(ItemLibrary.chisel)
            combine(
                "cut.${kit.materialName}", category, SkillRequirements(BuiltinCombinationRecipesSetupClosure1x6x2(kit)),
                chisel, Ingredient.item(kit.uncut), kit.gem.stack()
            )
            combine(
                "gemscale.${kit.materialName}", category, SkillRequirements(BuiltinCombinationRecipesSetupClosure1x6x3(kit)),
                chisel, Ingredient.item(kit.gem), kit.gemscale.stack()
            )
            combine(
                "slayer_gem.${kit.materialName}", category, SkillRequirements(BuiltinCombinationRecipesSetupClosure1x6x4(kit)),
                Ingredient.item(kit.rune()), Ingredient.item(kit.gem), kit.slayerGem.stack()
            )
        }

        ItemLibrary.wood.forEach { kit ->
            val category = "material.rsmc.wood.${kit.materialName}"
            // Stringing a bow gives as much experience as carving it (the mobile recipes)
            val shortbow = SkillRequirements(BuiltinCombinationRecipesSetupClosure1x7x1(kit.level, kit.experience / 6.0))
            val longbow = SkillRequirements(BuiltinCombinationRecipesSetupClosure1x7x2(kit.level, kit.experience / 6.0))
            combine(
                "shortbow.strung.${kit.materialName}", category, shortbow,
                Ingredient.item(ItemLibrary.bowstring), Ingredient.item(kit.shortbow.unstrung), kit.shortbow.strung.stack()
            )
            combine(
                "longbow.strung.${kit.materialName}", category, longbow,
                Ingredient.item(ItemLibrary.bowstring), Ingredient.item(kit.longbow.unstrung), kit.longbow.strung.stack()
            )
            // Each wood kit gets one staff recipe per elemental rune, with keys such as
            // "elemental_staff.<wood>.<rune>"; the staff is matched as a stack rather than a plain
            // item.
            ItemLibrary.rune.elemental.forEach { rune ->
                combine(
                    "elemental_staff.${kit.materialName}.${rune.materialName}", category,
                    SkillRequirements(BuiltinCombinationRecipesSetupClosure1x7x3(kit, rune)),
                    Ingredient.item(rune.orb), Ingredient.stack(ItemLibrary.staff.getItem(kit)),
                    ItemLibrary.elementalStaff.getItem(kit, rune)
                )
            }
        }

        // A knife used as a tool on the hide gives the kit's leather.
        ItemLibrary.leather.forEach { kit ->
            combine(
                "leather.${kit.materialName}", "material.rsmc.leather.${kit.materialName}",
                SkillRequirements(BuiltinCombinationRecipesSetupClosure1x8x1(kit)),
                Ingredient.tool(ItemLibrary.knife), Ingredient.item(kit.hide), kit.leather.stack()
            )
        }
    }

    /**
     * This is the same category string format that each metal recipe above uses.
     */
    private fun metalCategory(kit: MetalItemKit) = "material.rsmc.metal.${kit.materialName}"

    /**
     * craftCount defaults to 1, so only the ammunition recipes that pass AMMO_PER_CRAFT give 15.
     */
    private fun Recipes.combine(
        name: String,
        category: String,
        requirements: SkillRequirements,
        active: Ingredient,
        passive: Ingredient,
        output: ItemStack,
        craftCount: Int = 1
    ) = add(name, category, requirements, BasicCombination(CombinationIngredients(active, passive), indexedListOf(output), craftCount, 1, 1.0))

    /**
     * This prefixes the name with "combine." and marks the recipe true, unlike the direct set
     * calls in setup.
     */
    private fun Recipes.add(name: String, category: String, requirements: SkillRequirements, script: RecipeScript) =
        set("combine.$name", Recipe(requirements, RecipeType.COMBINE, category, true, script))

    companion object {
        /** How many scrap items make up one resource (bar, leather, gemscale). */
        const val UNITS_FOR_ONE_RESOURCE = 8

        /** How much scrap one resource of a fully worn item gives back when scrapped. */
        const val SCRAP_PER_RESOURCE = 4

        // This is the amount of ammunition given by each dart, bolt, arrow, javelin and headless
        // arrow craft.
        private const val AMMO_PER_CRAFT = 15
        private const val MISC = "guide.category.misc"
    }
}
