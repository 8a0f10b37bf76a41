/*
 * Abyssal guardian mob, animated from the "abyssal_guardian" set, with stats supplied by its
 * companion object.
 */
package com.teltavel.rsmc.entity.mob.slayer

import com.teltavel.rsmc.entity.mob.AnimatedMonster
import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.monsterAttributes
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** A guardian of the Abyss. */
class EntityAbyssalGuardian(type: EntityType<EntityAbyssalGuardian>, world: Level) : AnimatedMonster(type, world, "abyssal_guardian") {
    /**
     * 400 health, 0.25 speed and 6 melee damage; follow range 24.
     */
    companion object : AttributeCreator by monsterAttributes(400.0, 0.25, 6.0)
}
