/*
 * Singleton factory that builds a new EntityGuthan for the given entity type and level; no
 * instance is cached between calls.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.mob.barrows.EntityGuthan
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

internal object EntityLibraryGuthanClosure : (EntityType<EntityGuthan>, Level) -> EntityGuthan {
    override fun invoke(type: EntityType<EntityGuthan>, level: Level): EntityGuthan = EntityGuthan(type, level)
}
