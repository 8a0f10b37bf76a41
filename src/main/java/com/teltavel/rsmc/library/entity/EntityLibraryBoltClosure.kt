/*
 * Singleton factory that accepts an entity type of any EntityProjectile subtype but always builds
 * a plain EntityProjectile in the given level.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.projectile.EntityProjectile
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

internal object EntityLibraryBoltClosure : (EntityType<out EntityProjectile>, Level) -> EntityProjectile {
    override fun invoke(type: EntityType<out EntityProjectile>, level: Level): EntityProjectile = EntityProjectile(type, level)
}
