/*
 * Turns a grid holding only matching scrap into resource items. getResult checks every non-empty
 * stack against the scrap ingredient and adds up the counts. It converts the total into whole
 * resources and hands back the remainder as scrap. getGuide shows the recipe as a single-slot
 * shapeless entry, and CODEC builds instances from data, with progress defaulting to 20.
 */
package com.teltavel.rsmc.recipe.grid.scripts

import com.teltavel.rsmc.codec.ITEM_BY_NAME_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.builtin.recipes.BuiltinCombinationRecipes
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

/**
 * progressPerItem is granted once per resource produced, not once per scrap unit consumed.
 */
class ScrapProcessing(
    private val scrapItem: Ingredient,
    private val resourceItem: Item,
    private val progressPerItem: Int
) : RecipeScript {
    override fun getGuide(requirements: SkillRequirements, type: RecipeType, category: String): Guide {
        return RecipeGuide(
            listOf(scrapItem.items),
            Size(1, 1),
            listOf(translate("guide.recipe.${type.key}.shapeless")),
            TitledIcon(resourceItem.stack()),
            requirements,
            category,
        )
    }

    override fun getResult(player: Player, items: List<ItemStack>, gridSize: Int): RecipeResult? {
        val nonEmpty = items.filter { !it.isEmpty }
        // An empty grid passes this check, but its total is zero, so it is rejected once
        // resourceCount is worked out.
        if (!nonEmpty.all { scrapItem.matches(it) }) return null
        val totalUnits = items.sumOf { it.count}
        // Integer division drops any partial resource: if the constant were 4, ten units would
        // give 2 resources, and the leftover 2 units go back as scrap below.
        val resourceCount = totalUnits / BuiltinCombinationRecipes.UNITS_FOR_ONE_RESOURCE
        if (resourceCount == 0) return null

        return RecipeResult(
            buildList {
                addAll(resourceItem.getStacks(resourceCount))
                // Leftover units that don't make a full resource are returned as scrap
                val remainingScrap = totalUnits % BuiltinCombinationRecipes.UNITS_FOR_ONE_RESOURCE
                if (remainingScrap > 0) {
                    // Leftovers always come back as the first item the ingredient lists, whichever
                    // scrap type was put in.
                    addAll(scrapItem.items.first().getStacks(remainingScrap))
                }
            }.toIndexedList(),
            progressPerItem*resourceCount,
            count = resourceCount.toDouble()
        ) { _, _  -> items.forEach { it.count = 0 } }
    }

    companion object {
        val CODEC: MapCodec<ScrapProcessing> = mapCodec {
            it.group(
                Ingredient.CODEC.fieldOfFor(ScrapProcessing::scrapItem),
                ITEM_BY_NAME_CODEC.fieldOfFor(ScrapProcessing::resourceItem),
                Codec.INT.optionalFor(ScrapProcessing::progressPerItem, 20)
            ).apply(it, ::ScrapProcessing)
        }
    }
}
