/*
 * Defines a shaped grid recipe, decoded from an ingredient key map, shape strings and a result. At
 * decode time, mapInputs turns the key map and shape into a flat input list and a Size. getResult
 * checks the crafting grid against those two values with matchesShaped. getGuide builds a recipe
 * guide from them, and mapItemValues hands them with the outputs to item value mapping.
 */
package com.teltavel.rsmc.recipe.grid.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.recipe.mapInputs
import com.teltavel.rsmc.recipe.matchesShaped
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

/**
 * input and size are derived from ingredients and shape, so a direct construction must keep the
 * two pairs consistent.
 */
class Shaped(
    private val input: List<Ingredient>,
    private val size: Size,
    val result: RecipeResult,
    val ingredients: Map<String, Ingredient>,
    val shape: List<String>
) :
    RecipeScript {
    companion object {
        val CODEC: MapCodec<Shaped> = mapCodec {
            it.group(
                Codec.unboundedMap(Codec.STRING, Ingredient.CODEC).fieldOfFor(Shaped::ingredients),
                Codec.STRING.listOf().fieldOfFor(Shaped::shape),
                RecipeResult.CODEC.fieldOfFor(Shaped::result),
            ).apply(it) { ingredients, shape, result ->
                val (inputs, size) = mapInputs(ingredients, shape)
                // The raw ingredients and shape are stored as well, because encoding reads those
                // fields rather than input or size.
                Shaped(inputs, size, result, ingredients, shape)
            }
        }
    }

    override fun getResult(player: Player, items: List<ItemStack>, gridSize: Int): RecipeResult? {
        // A grid that does not fit the shape yields null rather than a result.
        return if (matchesShaped(input, items, size.columns, size.rows, gridSize)) result else null
    }

    override fun getGuide(requirements: SkillRequirements, type: RecipeType, category: String): Guide {
        // The icon takes the first output, so an empty outputs list makes first() throw
        // NoSuchElementException.
        return RecipeGuide(
            input.map { it.items },
            size,
            listOf(translate("guide.recipe.${type.key}.shaped")),
            TitledIcon(result.outputs.first()),
            requirements,
            category
        )
    }

    override fun mapItemValues() {
        // Only the derived input list is used here, not the raw key map.
        ItemValues.doRecipeMappingWithIngredients(input, result.outputs)
    }
}
