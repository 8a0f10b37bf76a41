package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.codec.dispatchByKey
import com.teltavel.rsmc.skill.slayer.EntityWithVariant
import com.mojang.serialization.Codec
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity

/**
 * A condition that will only allow spawning if some condition is met.
 */
interface SpawnValidator {
    /**
     * A condition that will only allow spawning if some condition is met.
     */
    fun shouldSpawn(entity: EntityWithVariant, world: ServerLevel): Boolean

    /**
     * Run after spawn
     */
    fun afterSpawn(entity: Entity) {}

    companion object {
        val CODEC: Codec<SpawnValidator> = dispatchByKey(
            listOf(
                "tag" to TagValidator.CODEC,
                "boundary" to BoundaryValidator.CODEC
            )
        ) {
            if(it is TagValidator) "tag"
            else if(it is BoundaryValidator) "boundary"
            else null
        }.codec()
    }
}
