/*
 * Cancelable Forge living-entity event carrying a recipe type; listeners may cancel it or reassign
 * requiredProgress, which is mutable.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.Cancelable

@Cancelable
class ItemProgressEvent(entity: LivingEntity, val recipeType: RecipeType, var requiredProgress: Int) : LivingEvent(entity)
