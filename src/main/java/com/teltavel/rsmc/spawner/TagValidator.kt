/*
 * Limits a spawner to one entity at a time by stamping each spawned entity with a tag string and
 * refusing to spawn while any entity of the same type carries it.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.skill.slayer.EntityWithVariant
import com.mojang.serialization.Codec
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity

/**
 * Only allows at most one entity to spawn per spawner
 */
class TagValidator(private val tag: String): SpawnValidator {
    override fun shouldSpawn(entity: EntityWithVariant, world: ServerLevel): Boolean {
        // Only the configured type is scanned, so spawners sharing a tag but spawning different
        // types do not block each other.
        return world.getEntities(entity.entityType) { it.persistentData.getString("SpawnTag") == tag }.isEmpty()
    }

    override fun afterSpawn(entity: Entity) {
        entity.persistentData.putString("SpawnTag", tag)
    }

    companion object {
        /**
         * The codec stores the validator as just its tag string.
         */
        val CODEC: Codec<TagValidator> = Codec.STRING.xmap(::TagValidator, TagValidator::tag)
    }
}
