/*
 * Singleton factory that builds a new EntityAhrim for the given entity type and level; no instance
 * is cached between calls.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.mob.barrows.EntityAhrim
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

internal object EntityLibraryAhrimClosure : (EntityType<EntityAhrim>, Level) -> EntityAhrim {
    override fun invoke(type: EntityType<EntityAhrim>, level: Level): EntityAhrim = EntityAhrim(type, level)
}
