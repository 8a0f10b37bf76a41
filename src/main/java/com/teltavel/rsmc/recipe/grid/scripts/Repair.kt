/*
 * Defines a grid recipe script that combines one item matching toRepair with resource and optional
 * scrap ingredients and gives back a copy with a new m_41773_ value. getResult checks the grid
 * contents, weighs the units needed against those supplied, and returns the copy plus any unused
 * resources and scrap. Its RecipeResult empties the scrap stacks when consumed. getGuide describes
 * the recipe for display, and CODEC builds instances from data.
 */
package com.teltavel.rsmc.recipe.grid.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.item.requiredResources
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.plugins.builtin.recipes.BuiltinCombinationRecipes
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.inventory.InventoryManager
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size
import kotlin.math.max
import kotlin.math.min

class Repair(
    val toRepair: Ingredient,
    val resource: Ingredient,
    val scrap: Ingredient?,
    val progressPerItem: Int,
    val successRate: Double
) : RecipeScript {
    /**
     * Guide inputs in order: item, resource, then scrap, which is dropped when absent.
     */
    private val inputs = listOfNotNull(toRepair.items, resource.items, scrap?.items)

    override fun getGuide(
        requirements: SkillRequirements,
        type: RecipeType,
        category: String
    ): Guide = RecipeGuide(
        inputs, Size(3, 1), listOf(translate("guide.recipe.anvil.repair")),
        TitledIcon(resource.items.first(), translate("guide.recipe.repair.title")),
        requirements,
        category,
        translate("guide.recipe.repair.notification")
    )

    override fun getResult(player: Player, items: List<ItemStack>, gridSize: Int): RecipeResult? {
        // singleOrNull yields null when zero or several stacks match, so exactly one repairable
        // item is required.
        val item = items.singleOrNull { toRepair.matches(it) }?.takeIf { it.m_41768_() && !it.m_41793_() }
        ?: return null
        val baseItem = item.m_41720_()
        val resources = baseItem.requiredResources ?: return null
        val resources2 = items.filter(resource::matches)
        val scrap2 = if (scrap != null) items.filter { scrap.matches(it) } else emptyList()
        // At least one resource or scrap stack must be present.
        if (resources2.isEmpty() && scrap2.isEmpty()) return null
        val totalItems = resources2.size + scrap2.size + 1
        // Rejects the grid if any non-m_41619_ stack is neither the item, a resource nor scrap.
        if (totalItems != items.filterNot(ItemStack::m_41619_).size) return null
        // Each resource slot is worth a full resource, each scrap item a single unit
        val units = BuiltinCombinationRecipes.UNITS_FOR_ONE_RESOURCE
        // The trailing +1 keeps requiredUnits above zero even when the product divides to zero.
        val requiredUnits = item.m_41773_() * units * resources / item.m_41776_() + 1
        val givenUnits = scrap2.sumOf { it.m_41613_() }
        // For a positive shortfall this rounds up, capped at the resource slots given; with units
        // 4, required 10 and given 3, (10-3-1)/4+1 = 2 slots.
        val usedResources = min(max((requiredUnits - givenUnits - 1) / units + 1, 0), resources2.size)
        val leftOverUnits = max(requiredUnits - units * usedResources, 0)
        // Continuing the example, leftOverUnits is 10-8 = 2, so 2 of the 3 scrap units are used.
        val usedUnits = min(leftOverUnits, givenUnits)
        val finalDamage = ((leftOverUnits - usedUnits) * item.m_41776_() - 1).toDouble() / resources / units + 1
        // A recipe that would leave m_41773_ unchanged yields no result.
        val finalDamage2 = finalDamage.toInt().takeIf { it != item.m_41773_() } ?: return null
        val newItem = item.m_41777_()
        newItem.m_41721_(finalDamage2)
        val givenItems = mutableListOf(newItem)
        scrap?.items?.first()?.let {
            // Unused scrap units go back as stacks of the first scrap item.
            it.getStacks(givenUnits - usedUnits)?.let(givenItems::addAll)
        }
        // Resource slots not needed are returned whole.
        givenItems.addAll(resource.items.first().getStacks(resources2.size - usedResources))
        val dynamic = RecipeResult(
            givenItems.toIndexedList(),
            totalItems * progressPerItem,
            successRate,
            (requiredUnits - leftOverUnits + usedUnits) / 100.0,
            consumeInput = { _, _ ->
                scrap2.forEach { it.m_41764_(0) }
            }
        )

        return dynamic
    }

    companion object {
        /**
         * scrap may be absent; progressPerItem defaults to 10 and successRate to 1.0.
         */
        val CODEC: MapCodec<Repair> = mapCodec {
            it.group(
                Ingredient.CODEC.fieldOfFor(Repair::toRepair),
                Ingredient.CODEC.fieldOfFor(Repair::resource),
                Ingredient.CODEC.nullableFor(Repair::scrap),
                Codec.INT.optionalFor(Repair::progressPerItem, 10),
                Codec.DOUBLE.optionalFor(Repair::successRate, 1.0)
            ).apply(it) { toRepair, resource, scrap, progressPerItem, successRate ->
                Repair(toRepair, resource, scrap.getOrNull(), progressPerItem, successRate)
            }
        }
    }
}
