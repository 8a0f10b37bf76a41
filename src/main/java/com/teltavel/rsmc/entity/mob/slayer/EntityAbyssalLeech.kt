/*
 * Abyssal leech mob, animated from the "abyssal_leech" set, with stats supplied by its companion
 * object.
 */
package com.teltavel.rsmc.entity.mob.slayer

import com.teltavel.rsmc.entity.mob.AnimatedMonster
import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.monsterAttributes
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** A small, quick leech of the Abyss. */
class EntityAbyssalLeech(type: EntityType<EntityAbyssalLeech>, world: Level) : AnimatedMonster(type, world, "abyssal_leech") {
    /**
     * 250 health, a quick 0.3 speed and 4 melee damage; follow range 24.
     */
    companion object : AttributeCreator by monsterAttributes(250.0, 0.3, 4.0)
}
