/*
 * Describes a spawner at a fixed position, decoded from data, and makes one spawn attempt each
 * time spawn is called. The attempt must first pass a frequency check and a position check on the
 * level. The generator then builds an entity, which is moved to the position and passed through
 * each script in list order before it is added to the level. A null entity or any script returning
 * false ends the attempt without adding anything.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.codec.GlobalVec3
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.toVec3i
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level

class EntitySpawner(
    val position: GlobalVec3,
    val generator: EntityGenerator,
    val frequency: Long,
    val scripts: IndexedList<EntitySpawnerScript>,
) : PluginObject {
    companion object {
        val CODEC: Codec<EntitySpawner> = recordCodec {
            it.group(
                fieldOfFor(GlobalVec3.CODEC, EntitySpawner::position),
                fieldOfFor(EntityGenerator.CODEC, EntitySpawner::generator),
                optionalFor(Codec.LONG, EntitySpawner::frequency, 200L),
                orEmptyFor(BaseScript.listCodec<EntitySpawnerScript>(), EntitySpawner::scripts)
            ).apply(it, ::EntitySpawner)
        }
    }

    fun spawn(level: Level) {
        // Only exact multiples of frequency pass: with 200, a value of 400 continues and 401
        // returns.
        if (level.m_46467_() % frequency != 0L) {
            return
        }

        if (!level.m_46749_(BlockPos(position.pos.toVec3i()))) {
            return
        }

        val entity = generator.generate(level) ?: return
        entity.m_146884_(position.pos)

        var continueSpawn = true

        // Scripts run in order; the first one that rejects the spawn stops the rest.
        for (script in scripts) {
            if (!script.onSpawn(entity, level)) {
                continueSpawn = false
                break
            }
        }

        if (continueSpawn) {
            level.m_7967_(entity)
        }
    }
}
