/*
 * Builds a living entity of a configured type, optionally with a variant, and lets a
 * SpawnValidator decide whether to spawn and mark the result. Order matters: shouldSpawn runs
 * before anything is created, and afterSpawn runs on the new entity before it is returned. CODEC
 * stores both parts as a record.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.slayer.EntityWithVariant
import com.mojang.serialization.Codec
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

class MobGenerator(private val entity: EntityWithVariant, private val spawnValidator: SpawnValidator): EntityGenerator {

    override fun generate(level: Level): Entity? {
        // The cast fails with an exception if called with a non-server level.
        if(!spawnValidator.shouldSpawn(entity, level as ServerLevel)) return null
        // A type that creates a non-living entity yields null instead of a spawn.
        val newEntity = entity.entityType.create(level) as? LivingEntity ?: return null
        entity.variant?.let { newEntity.rsmc.variant = it }
        // Marking happens before returning, so validators such as TagValidator can recognise this
        // entity later.
        spawnValidator.afterSpawn(newEntity)

        return newEntity
    }

    companion object {
        val CODEC: Codec<MobGenerator> = recordCodec {
            it
                .group(
                    EntityWithVariant.CODEC.fieldOfFor(MobGenerator::entity),
                    SpawnValidator.CODEC.fieldOfFor(MobGenerator::spawnValidator)
                ).apply(it, ::MobGenerator)
        }
    }
}
