/*
 * Cancelable LivingEvent carrying the level, block position and plant Block; the @Cancelable
 * annotation makes it cancelable, and it has no mutable fields.
 */
package com.teltavel.rsmc.event.skill

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.Cancelable

@Cancelable
class GrowPlantEvent (
    entity: LivingEntity,
    val world: Level,
    val pos: BlockPos,
    val plant: Block
) : LivingEvent(entity)
