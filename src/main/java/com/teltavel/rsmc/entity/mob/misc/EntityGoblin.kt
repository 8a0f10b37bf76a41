/*
 * Goblin mob, animated from the "goblin" animation set through AnimatedMonster, with stats from
 * its companion.
 */
package com.teltavel.rsmc.entity.mob.misc

import com.teltavel.rsmc.entity.mob.AnimatedMonster
import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.monsterAttributes
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** A goblin. */
class EntityGoblin(type: EntityType<EntityGoblin>, world: Level) : AnimatedMonster(type, world, "goblin") {
    /**
     * 50 health, 0.25 speed and 2 melee damage, with follow range 24.
     */
    companion object : AttributeCreator by monsterAttributes(50.0, 0.25, 2.0)
}
