/*
 * Defines a recipe that matches when the offered stacks hold enough of every listed ingredient,
 * and then returns one prebuilt result. The result copy and the per-ingredient counts are built
 * once at construction. They are reused by getResult, the guide and item-value mapping. The
 * result's consume step searches the player's inventory for each ingredient in turn and calls use
 * with an amount of 1 on the first matching stack. An ingredient with no matching stack is
 * skipped.
 */
package com.teltavel.rsmc.recipe.mobile

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

class BasicMobile(
    val input: IndexedList<Ingredient>,
    val result: RecipeResult
) : RecipeScript {
    // On craft, consume one of each ingredient from the player's inventory
    private val correctResult = result.copy(
        input = input.map { it.items },
        consumeInput = { player, _ ->
            val manager = PlayerInventoryManager(player)
            input.forEach { ingredient ->
                manager.find(ingredient::matches)?.also { stack ->
                    ingredient.use(stack, 1, player)
                }
            }
        }
    )

    /**
     * Equal ingredients collapse into one key. For example, a list holding the same ingredient
     * twice maps it to 2, so two matching items are required.
     */
    private val ingredientCounts = input.groupBy { it }.mapValues { it.value.size }

    override fun mapItemValues() {
        ItemValues.doRecipeMappingWithIngredients(input, correctResult.outputs)
    }

    override fun getGuide(requirements: SkillRequirements, type: RecipeType, category: String): Guide =
        RecipeGuide(
            input.map { it.items },
            Size(input.size, 1),
            listOf(translate("guide.recipe.mobile")),
            TitledIcon(correctResult.outputs.first()),
            requirements,
            category
        )

    override fun getResult(player: Player, items: List<ItemStack>, gridSize: Int): RecipeResult? {
        // An empty input list gives an empty map, so all returns true and any items match.
        if(ingredientCounts.all { (ingredient, count) -> hasCount(ingredient, count, items ) })
            return correctResult
        return null
    }

    /**
     * Sums m_41613_ over the matching stacks and stops as soon as the total reaches count. For
     * example, stacks of 1 and 3 against a count of 2 succeed on the second stack.
     */
    private fun hasCount(ingredient: Ingredient, count: Int, items: List<ItemStack>): Boolean {
        var amount = 0
        for(item in items) {
            if(ingredient.matches(item)) {
                amount+=item.m_41613_()
            }
            if(amount >= count) return true
        }
        return false
    }

    companion object {
        val CODEC: MapCodec<BasicMobile> = mapCodec {
            // The field order matches the constructor's parameter order, which apply relies on.
            it.group(
                indexedList(Ingredient.CODEC).fieldOfFor(BasicMobile::input),
                RecipeResult.CODEC.fieldOfFor(BasicMobile::result)
            ).apply(it, ::BasicMobile)
        }
    }

}
