/*
 * Abyssal demon mob, animated from the "abyssal_demon" set, with its stats supplied by its
 * companion object.
 */
package com.teltavel.rsmc.entity.mob.slayer

import com.teltavel.rsmc.entity.mob.AnimatedMonster
import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.monsterAttributes
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** The abyssal demon, a slayer monster. */
class EntityAbyssalDemon(type: EntityType<EntityAbyssalDemon>, world: Level) : AnimatedMonster(type, world, "abyssal_demon") {
    /**
     * 1000 health, a quick 0.3 speed and 10 melee damage; follow range 24.
     */
    companion object : AttributeCreator by monsterAttributes(1000.0, 0.3, 10.0)
}
