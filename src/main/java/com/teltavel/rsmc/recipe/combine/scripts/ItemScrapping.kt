/*
 * Defines a combination recipe that turns a damaged item into scrap of a set output item, scaling
 * the amount by the item's damage and resource cost. getResult passes the ingredients, progress
 * and success rate to processCombination, with a lambda that works out the scrap stacks. getGuide
 * describes the recipe for the skill guide, and CODEC reads the recipe from data.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.codec.ITEM_BY_NAME_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.item.damagePercent
import com.teltavel.rsmc.item.requiredResources
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.builtin.recipes.BuiltinCombinationRecipes
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

class ItemScrapping(
    val ingredients: CombinationIngredients,
    val output: Item,
    val progress: Int,
    val successRate: Double
) : RecipeScript {
    override fun getResult(player: Player, items: List<ItemStack>, gridSize: Int): RecipeResult? {
        // The lambda reads items[1] as the damaged item, so the grid must hold at least two
        // stacks.
        return processCombination(ingredients, items, 1, progress, successRate, passive@{ _ ->
            val damaged = items[1]
            val item = damaged.item
            // Items with no requiredResources give null, so they cannot be scrapped.
            val requiredResources = item.requiredResources ?: return@passive null
            val scrap = BuiltinCombinationRecipes.SCRAP_PER_RESOURCE * requiredResources
            // For example, 40 scrap at a damagePercent of 0.5 gives 20. toInt truncates, so 3
            // scrap at 0.3 gives 0, and no result.
            val usableScrap = (damaged.damagePercent * scrap).toInt()
            return@passive if (usableScrap > 0) output.getStacks(usableScrap) else null
        })
    }

    override fun getGuide(requirements: SkillRequirements, type: RecipeType, category: String): Guide {
        return RecipeGuide(
            ingredients.items,
            Size(2, 1),
            listOf(translate("guide.recipe.combine.description")),
            TitledIcon(output.stack()),
            requirements,
            category
        )
    }

    companion object {
        /**
         * The fields are grouped in constructor order so apply can pass them to ::ItemScrapping.
         * Progress defaults to 1 and successRate to 1.0 when they are absent.
         */
        val CODEC: MapCodec<ItemScrapping> = mapCodec { instance ->
            instance.group(
                CombinationIngredients.CODEC.fieldOfFor(ItemScrapping::ingredients),
                ITEM_BY_NAME_CODEC.fieldOfFor(ItemScrapping::output),
                Codec.INT.optionalFor(ItemScrapping::progress, 1),
                Codec.DOUBLE.optionalFor(ItemScrapping::successRate, 1.0),
            ).apply(instance, ::ItemScrapping)
        }
    }
}
