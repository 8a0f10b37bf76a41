/*
 * Pairs a Vec3 position with a dimension key, overworld by default. A companion codec reads either
 * a record with the position and an optional dimension, or a bare position.
 */
package com.teltavel.rsmc.codec

import com.mojang.serialization.Codec
import net.minecraft.resources.ResourceKey
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

data class GlobalVec3(val pos: Vec3, val dimension: ResourceKey<Level> = Level.OVERWORLD) {

    companion object {
        /**
         * The dimension comes from the entity's current level; the position is not checked against
         * the entity's own position.
         */
        fun sameDimension(pos: Vec3, entity: Entity): GlobalVec3 {
            return GlobalVec3(pos, entity.level.dimension())
        }

        private val FULL_CODEC: Codec<GlobalVec3> =
            recordCodec<GlobalVec3> {
                it.group(
                    VEC3_CODEC.fieldOfFor(GlobalVec3::pos),
                    Level.RESOURCE_KEY_CODEC.optionalFor(GlobalVec3::dimension, Level.OVERWORLD)
                ).apply(it, ::GlobalVec3)
            }

        private val SIMPLE_CODEC: Codec<GlobalVec3> = VEC3_CODEC.oneWay {
            // The bare position is wrapped with the default overworld dimension.
            GlobalVec3(it)
        }
        val CODEC: Codec<GlobalVec3> = alternativeCodec(FULL_CODEC, SIMPLE_CODEC)
    }

}
