package com.teltavel.rsmc.entity.mob.slayer

import com.teltavel.rsmc.entity.mob.AnimatedMonster
import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.monsterAttributes
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** The gargoyle, a slayer monster that spawns in the dark. */
class EntityGargoyle(type: EntityType<EntityGargoyle>, world: Level) : AnimatedMonster(type, world, "gargoyle") {
    companion object : AttributeCreator by monsterAttributes(1000.0, 0.2, 10.0)
}
