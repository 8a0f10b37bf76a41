/*
 * Bloodveld mob, animated from the "bloodveld" animation set, with stats supplied by its companion
 * object.
 */
package com.teltavel.rsmc.entity.mob.slayer

import com.teltavel.rsmc.entity.mob.AnimatedMonster
import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.monsterAttributes
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** The bloodveld, a slayer monster. */
class EntityBloodveld(type: EntityType<EntityBloodveld>, world: Level) : AnimatedMonster(type, world, "bloodveld") {
    /**
     * 900 health, 0.25 speed and 8 melee damage; follow range 24.
     */
    companion object : AttributeCreator by monsterAttributes(900.0, 0.25, 8.0)
}
