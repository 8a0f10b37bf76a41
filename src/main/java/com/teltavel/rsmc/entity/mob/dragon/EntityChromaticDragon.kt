package com.teltavel.rsmc.entity.mob.dragon

import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.monsterAttributes
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** A grown chromatic (green, blue, red or black) dragon. */
class EntityChromaticDragon(type: EntityType<EntityChromaticDragon>, world: Level) : EntityDragon(type, world) {
    companion object : AttributeCreator by monsterAttributes(750.0, 0.25, 10.0)
}
