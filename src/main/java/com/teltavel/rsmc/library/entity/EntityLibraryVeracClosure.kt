/*
 * Singleton factory that builds a new EntityVerac for the given entity type and level; no instance
 * is cached between calls.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.mob.barrows.EntityVerac
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

internal object EntityLibraryVeracClosure : (EntityType<EntityVerac>, Level) -> EntityVerac {
    override fun invoke(type: EntityType<EntityVerac>, level: Level): EntityVerac = EntityVerac(type, level)
}
