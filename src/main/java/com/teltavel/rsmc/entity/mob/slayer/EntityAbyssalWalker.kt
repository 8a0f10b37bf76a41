/*
 * Abyssal walker mob, animated from the "abyssal_walker" set, with stats supplied by its companion
 * object.
 */
package com.teltavel.rsmc.entity.mob.slayer

import com.teltavel.rsmc.entity.mob.AnimatedMonster
import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.monsterAttributes
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** A slow, hard-hitting walker of the Abyss. */
class EntityAbyssalWalker(type: EntityType<EntityAbyssalWalker>, world: Level) : AnimatedMonster(type, world, "abyssal_walker") {
    /**
     * 600 health, a slow 0.2 speed and 8 melee damage; follow range 24.
     */
    companion object : AttributeCreator by monsterAttributes(600.0, 0.2, 8.0)
}
