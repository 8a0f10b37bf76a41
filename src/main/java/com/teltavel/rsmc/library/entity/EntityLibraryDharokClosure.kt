/*
 * Singleton factory that builds a new EntityDharok for the given entity type and level; no
 * instance is cached between calls.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.mob.barrows.EntityDharok
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

internal object EntityLibraryDharokClosure : (EntityType<EntityDharok>, Level) -> EntityDharok {
    override fun invoke(type: EntityType<EntityDharok>, level: Level): EntityDharok = EntityDharok(type, level)
}
