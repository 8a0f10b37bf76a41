/*
 * Baby chromatic dragon, an EntityDragon whose companion supplies its attributes.
 */
package com.teltavel.rsmc.entity.mob.dragon

import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.monsterAttributes
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** A baby chromatic dragon. */
class EntityBabyDragon(type: EntityType<EntityBabyDragon>, world: Level) : EntityDragon(type, world) {
    /**
     * 500 health, 0.25 speed and 6 melee damage, on top of the shared follow range of 24.
     */
    companion object : AttributeCreator by monsterAttributes(500.0, 0.25, 6.0)
}
