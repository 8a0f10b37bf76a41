/*
 * Cancelable Forge living event for a hammer strike at a block position in a level; listeners may
 * cancel it or change hits, its only var.
 */
package com.teltavel.rsmc.event.skill

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.Cancelable

@Cancelable
class HammerStrikeEvent(entity: LivingEntity, val hammer: ItemStack, var hits: Int, val world: Level, val pos: BlockPos) : LivingEvent(entity)
