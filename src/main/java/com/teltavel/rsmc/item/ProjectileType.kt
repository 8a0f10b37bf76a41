/*
 * Links each projectile kind to its entity type. BOLT and BOLT_RACK resolve to the same bolt
 * entity.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.entity.projectile.EntityProjectile
import com.teltavel.rsmc.library.entity.EntityLibrary

import net.minecraft.world.entity.EntityType

/**
 * Each lambda calls get() only when the entity type is requested.
 */
enum class ProjectileType(val entityType: () -> EntityType<EntityProjectile>) {
	ARROW({ EntityLibrary.arrow.get() }),
	BOLT({ EntityLibrary.bolt.get() }),
	BOLT_RACK({ EntityLibrary.bolt.get() })
}
