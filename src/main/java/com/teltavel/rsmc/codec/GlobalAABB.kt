/*
 * Pairs an AABB with a dimension key, so a point counts as inside only when it is in the same
 * dimension. A companion codec reads either a record holding the box and an optional dimension, or
 * a bare box.
 */
package com.teltavel.rsmc.codec

import com.mojang.serialization.Codec
import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.Level
import net.minecraft.world.phys.AABB
import net.minecraft.world.phys.Vec3

data class GlobalAABB(val aabb: AABB, val dimension: ResourceKey<Level> = Level.OVERWORLD) {

    fun contains(pos: Vec3, level: Level): Boolean {
        return this.contains(pos, level.dimension())
    }

    fun contains(pos: Vec3, dim: ResourceKey<Level>): Boolean {
        // The dimension is checked first, so a point whose coordinates fall inside the box still
        // fails when it is in another dimension.
        return this.dimension == dim && aabb.contains(pos)
    }

    companion object {
        private val FULL_CODEC: Codec<GlobalAABB> =
            recordCodec<GlobalAABB> {
                it.group(
                    AABB_CODEC.fieldOfFor(GlobalAABB::aabb)
                    ,
                    Level.RESOURCE_KEY_CODEC.optionalFor(GlobalAABB::dimension, Level.OVERWORLD)
                ).apply(it, ::GlobalAABB)
            }
        private val SIMPLE_CODEC: Codec<GlobalAABB> = AABB_CODEC.oneWay {
            // The bare box form gets the constructor's default dimension, the overworld.
            GlobalAABB(it)
        }
        val CODEC: Codec<GlobalAABB> = alternativeCodec(FULL_CODEC, SIMPLE_CODEC)
    }
}
