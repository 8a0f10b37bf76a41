package com.teltavel.rsmc.entity.mob.misc

import com.teltavel.rsmc.entity.mob.AnimatedMonster
import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.monsterAttributes
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** A demon (lesser, greater or black: one class, told apart by its entity type). */
class EntityDemon(type: EntityType<EntityDemon>, world: Level) : AnimatedMonster(type, world, "demon") {
    companion object : AttributeCreator by monsterAttributes(800.0, 0.25, 10.0)
}
