/*
 * Metal dragon, an EntityDragon whose companion supplies its attributes.
 */
package com.teltavel.rsmc.entity.mob.dragon

import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.monsterAttributes
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** A metal (bronze to rune) dragon. */
class EntityMetalDragon(type: EntityType<EntityMetalDragon>, world: Level) : EntityDragon(type, world) {
    /**
     * 1024 health, a slower 0.2 speed and 15 melee damage; follow range stays at the shared 24.
     */
    companion object : AttributeCreator by monsterAttributes(1024.0, 0.2, 15.0)
}
