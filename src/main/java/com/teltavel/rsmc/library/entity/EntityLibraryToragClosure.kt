/*
 * Singleton factory that builds a new EntityTorag for the given entity type and level; no instance
 * is cached between calls.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.mob.barrows.EntityTorag
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

internal object EntityLibraryToragClosure : (EntityType<EntityTorag>, Level) -> EntityTorag {
    override fun invoke(type: EntityType<EntityTorag>, level: Level): EntityTorag = EntityTorag(type, level)
}
