package com.teltavel.rsmc.entity.mob.dragon

import com.teltavel.rsmc.entity.mob.AnimatedMonster
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** A dragon of the mod (baby, chromatic or metal), animated from the shared dragon animations. */
abstract class EntityDragon(type: EntityType<out EntityDragon>, world: Level) : AnimatedMonster(type, world, "dragon")
