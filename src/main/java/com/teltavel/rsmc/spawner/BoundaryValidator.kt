/*
 * Implements a spawn validator, decoded from a count and an AABB, that allows or denies a spawn by
 * comparing how many entities m_142425_ returns for the spawned entity's type inside that box
 * against the count.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.codec.AABB_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.skill.slayer.EntityWithVariant
import com.mojang.serialization.Codec
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.entity.EntityTypeTest
import net.minecraft.world.phys.AABB

class BoundaryValidator(val count: Int, val boundary: AABB) : SpawnValidator {
    companion object {
        val CODEC: Codec<BoundaryValidator> = recordCodec {
            it.group(
                fieldOfFor(Codec.INT, BoundaryValidator::count),
                fieldOfFor(AABB_CODEC, BoundaryValidator::boundary)
            ).apply(it, ::BoundaryValidator)
        }
    }

    /**
     * Allows a spawn only while fewer than [count] entities of the spawned type are inside [boundary].
     */
    override fun shouldSpawn(entity: EntityWithVariant, world: ServerLevel): Boolean {
        @Suppress("UNCHECKED_CAST")
        val type = entity.entityType as EntityTypeTest<Entity?, Entity>
        // The always-true predicate keeps every match. With a count of 3, two matches allow the
        // spawn and three deny it, and a count of zero or less never allows one.
        return world.m_142425_(type, this.boundary) { true }.size < this.count
    }
}
