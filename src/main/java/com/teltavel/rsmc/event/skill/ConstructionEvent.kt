/*
 * Forge living-entity event for construction at a block position in a level; handlers can change
 * nails.
 */
package com.teltavel.rsmc.event.skill

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraftforge.event.entity.living.LivingEvent

class ConstructionEvent (
    entity: LivingEntity,
    val world: Level,
    val pos: BlockPos,
    var nails: Int
) : LivingEvent(entity) {
}
