/*
 * Cancelable Forge living-entity event for crafting a recipe type; handlers can change success.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraftforge.event.entity.living.LivingEvent

/**
 * The output array reference is fixed, but handlers can still replace its stacks.
 */
class CraftItemEvent(
    entity: LivingEntity,
    val recipeType: RecipeType,
    val output: Array<ItemStack>,
    var success: Double
) : LivingEvent(entity) {
    override fun isCancelable(): Boolean = true
}
