/*
 * Cancelable Forge living event for planting at a block position through a LevelAccessor; seed is
 * a var, so listeners may replace the stack.
 */
package com.teltavel.rsmc.event.skill

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.LevelAccessor
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.Cancelable

@Cancelable
class PlantSeedEvent(entity: LivingEntity, val world: LevelAccessor, val pos: BlockPos, var seed: ItemStack) : LivingEvent(entity)
