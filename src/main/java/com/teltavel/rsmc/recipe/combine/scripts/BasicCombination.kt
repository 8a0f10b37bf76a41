package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

/**
 * Recipe script for combining items together.
 * @param ingredients the inputs of the recipe, being two items, active and passive.
 * @param outputs the outputs of the recipe
 * @param craftCount the maximum number of times the recipe is crafted at once
 */
class BasicCombination(
    internal val ingredients: CombinationIngredients,
    internal val outputs: IndexedList<ItemStack>,
    internal val craftCount: Int,
    internal val progress: Int,
    internal val successRate: Double,
) : RecipeScript {

    companion object {

        /**
         * The codec of [BasicCombination]
         */
        val CODEC = mapCodec<BasicCombination> { instance ->
            instance.group(
                CombinationIngredients.CODEC.fieldOfFor(BasicCombination::ingredients),
                ITEMSTACK_CODEC.indexedList().fieldOfFor(BasicCombination::outputs),
                Codec.INT.optionalFor(BasicCombination::craftCount, 1),
                Codec.INT.optionalFor(BasicCombination::progress, 1),
                Codec.DOUBLE.optionalFor(BasicCombination::successRate, 1.0)
            ).apply(instance, ::BasicCombination)
        }

    }


    /**
     * Gets the result of the script from the [items] inputted.
     */
    override fun getResult(player: Player, items: List<ItemStack>, gridSize: Int): RecipeResult? {
        //Return process combination with getting an output of outputs multiplied by the amount returned by process combination
        return processCombination(ingredients, items, craftCount, progress, successRate) { count ->
            outputs.map { item ->
                //This is copied so that [outputs] does not get edited.
                val stack = item.copy()
                //Set the count of the stack to its current count multiplied by [count].
                stack.count = stack.count * count
                stack
            }
        }
    }

    /**
     * Map the item values of the recipe
     */
    override fun mapItemValues() {
        ItemValues.doRecipeMappingWithIngredients(ingredients.ingredients, outputs)
    }

    /**
     * Gets the guide for the recipe script.
     */
    override fun getGuide(
        requirements: SkillRequirements,
        type: RecipeType,
        category: String
    ): Guide = RecipeGuide(
        this.ingredients.items,
        Size(2, 1),
        listOf(translate("guide.recipe.combine.description")),
        TitledIcon(outputs.first()),
        requirements,
        category
    )
}
