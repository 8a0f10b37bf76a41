/*
 * Defines a crafting recipe whose ingredients may sit in any order, which can also be crafted
 * straight from a player inventory. Construction derives a near-square guide layout and a count of
 * each distinct ingredient. Grid matching delegates to matchesShapeless, while inventory matching
 * checks that every counted ingredient is present and returns a copy of the result that consumes
 * them. The companion codec builds instances from an indexed ingredient list and a result.
 */
package com.teltavel.rsmc.recipe.grid.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.recipe.matchesShapeless
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.inventory.InventoryManager
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.hasItem
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.JsonOps
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size
import kotlin.math.ceil
import kotlin.math.sqrt

/**
 * A shapeless recipe
 *
 * @property size recipe size
 * @property input ordered ingredients
 * @property result spawned results
 * @property inventoryResult result to be crafted from inventory
 * @property ingredientCounts pre-counted ingredients
 */
class Shapeless(
    val input: IndexedList<Ingredient>,
    val result: RecipeResult
) : RecipeScript {
    /**
     * Width is the ceiling of the square root of the input count, and height is just enough rows
     * to hold every input; for example, 5 inputs give width 3 and height 2.
     */
    private val size: Size = ceil(sqrt(input.size.toDouble())).toInt().let {
        Size(it, ceil(input.size / it.toDouble()).toInt())
    }
    /**
     * Ingredients are grouped by their JSON encoding, falling back to the ingredient object itself
     * when encoding yields nothing, so equal ingredients merge; each group's first member is
     * mapped to the group size.
     */
    private val ingredientCounts = input.groupBy { Ingredient.CODEC.encodeStart(JsonOps.INSTANCE, it).result().getOrNull() ?: it }
        .values.associate { it.first() to it.size }
    /**
     * The copy fixes success at 1.0 and replaces consumption: for each counted ingredient it
     * repeatedly takes the first matching stack until the amount is used up or no matching stack
     * remains.
     */
    private val inventoryResult = result.copy(success = 1.0, consumeInput = { player, _ ->
        val manager = PlayerInventoryManager(player)

        for ((ingredient, amount) in ingredientCounts) {

            var used = amount
            while (used > 0) {
                val stack = manager.firstOrNull { ingredient.matches(it) }

                if (stack != null) {
                    // The value returned becomes the amount still to be taken from later stacks.
                    used = ingredient.use(stack, used, player)
                } else break

                if (used <= 0) break
            }
        }
    })

    override fun mapItemValues() {
        ItemValues.doRecipeMappingWithIngredients(input, result.outputs)
    }

    override fun getGuide(
        requirements: SkillRequirements,
        type: RecipeType,
        category: String
    ): Guide {
        return RecipeGuide(
            input.map { it.items },
            size,
            listOf(translate("guide.recipe.${type.key}.shapeless")),
            result.outputs.first().let { TitledIcon(it) },
            requirements,
            category
        )
    }

    /**
     * gridSize plays no part here; any arrangement of the grid items is accepted if
     * matchesShapeless agrees.
     */
    override fun getResult(
        player: Player,
        items: List<ItemStack>,
        gridSize: Int
    ): RecipeResult? =
        if (matchesShapeless(input, items)) result else null

    /**
     * The inventory must hold each ingredient's counted amount, checked with a matcher wrapping
     * that ingredient; only then is the consuming inventoryResult returned.
     */
    override fun getResult(
        player: Player,
        inv: InventoryManager
    ): RecipeResult? =
        if (ingredientCounts.all { inv.hasItem(it.value, ShapelessGetResultClosure2x1(it.key)) }) inventoryResult else null

    /**
     * Defers to the RecipeScript default for wrapped entities and items.
     */
    override fun getResult(
        player: EntityWrapper,
        items: List<ItemWrapper>,
        gridSize: Int
    ): RecipeResult? = super.getResult(player, items, gridSize)

    companion object {
        // The input and result fields are passed to the constructor in that order.
        val CODEC: MapCodec<Shapeless> = mapCodec { instance ->
            instance.group(
                fieldOfFor(
                    indexedList(Ingredient.CODEC),
                    Shapeless::input
                ),
                fieldOfFor(
                    RecipeResult.CODEC,
                    Shapeless::result
                )
            ).apply(instance, ::Shapeless)
        }
    }
}
