/*
 * Aberrant spectre mob, animated from the "aberrant_spectre" animation set, with its stats
 * supplied by its companion object.
 */
package com.teltavel.rsmc.entity.mob.slayer

import com.teltavel.rsmc.entity.mob.AnimatedMonster
import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.monsterAttributes
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** The aberrant spectre, a slayer monster (drawn see-through). */
class EntityAberrantSpectre(type: EntityType<EntityAberrantSpectre>, world: Level) : AnimatedMonster(type, world, "aberrant_spectre") {
    /**
     * 900 health with a slow 0.2 speed and 8 melee damage; follow range 24.
     */
    companion object : AttributeCreator by monsterAttributes(900.0, 0.2, 8.0)
}
