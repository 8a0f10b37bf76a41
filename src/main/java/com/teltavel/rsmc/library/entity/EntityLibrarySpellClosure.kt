/*
 * Singleton factory that builds a new EntityProjectileSpell for the given entity type and level;
 * each call returns a fresh instance and nothing is cached.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.projectile.EntityProjectileSpell
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

internal object EntityLibrarySpellClosure : (EntityType<EntityProjectileSpell>, Level) -> EntityProjectileSpell {
    override fun invoke(type: EntityType<EntityProjectileSpell>, level: Level): EntityProjectileSpell = EntityProjectileSpell(type, level)
}
