/*
 * Cancelable Forge living event for making fire at a block position in a level; cooldown
 * implements EventWithCooldown and is a var, so listeners may change it.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.Cancelable

@Cancelable
class MakeFireEvent(entity: LivingEntity, val world: Level, val pos: BlockPos, override var cooldown: Int) : LivingEvent(entity), EventWithCooldown
