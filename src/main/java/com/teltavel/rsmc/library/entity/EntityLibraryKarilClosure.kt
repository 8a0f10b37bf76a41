/*
 * Singleton factory that builds a new EntityKaril for the given entity type and level; no instance
 * is cached between calls.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.mob.barrows.EntityKaril
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

internal object EntityLibraryKarilClosure : (EntityType<EntityKaril>, Level) -> EntityKaril {
    override fun invoke(type: EntityType<EntityKaril>, level: Level): EntityKaril = EntityKaril(type, level)
}
