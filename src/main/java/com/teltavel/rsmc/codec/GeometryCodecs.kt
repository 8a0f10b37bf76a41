/*
 * Defines Codecs that turn Minecraft's Vec2, Vec3 and AABB into records and back, plus helpers
 * that pair a box or vector with a dimension, defaulting to the overworld. AABB_CODEC joins three
 * box layouts: min with optional max, six separate coordinates, or a center with one size.
 */
package com.teltavel.rsmc.codec

import com.teltavel.rsmc.getOrNull
import com.mojang.serialization.Codec
import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.Level
import net.minecraft.world.phys.AABB
import net.minecraft.world.phys.Vec2
import net.minecraft.world.phys.Vec3
import java.util.Optional

fun AABB.global(dimension: ResourceKey<Level> = Level.OVERWORLD): GlobalAABB =
	GlobalAABB(this, dimension)

fun Vec3.global(dimension: ResourceKey<Level> = Level.OVERWORLD): GlobalVec3 = GlobalVec3(this, dimension)

val VEC2_CODEC: Codec<Vec2> = recordCodec {
	it.group(
		Codec.FLOAT.fieldOfFor(Vec2::x),
		Codec.FLOAT.fieldOfFor(Vec2::y)
	).apply(it, ::Vec2)
}

private val VEC_3_OBJECT: Codec<Vec3> = recordCodec(GeometryCodecsVEC3OBJECTClosure)

val VEC3_CODEC: Codec<Vec3> = VEC_3_OBJECT

/**
 * Encoding always writes max; when a decoded record omits it, the box collapses to the point min,
 * so min (1,2,3) gives a zero-volume box at (1,2,3).
 */
private val AABB_FROM_VECTORS: Codec<AABB> = recordCodec { instance ->
	instance.group(
		VEC3_CODEC.fieldOf("min")
			.forGetter { Vec3(it.minX, it.minY, it.minZ) },
		VEC3_CODEC.optionalFieldOf("max")
			.forGetter { Optional.of(Vec3(it.maxX, it.maxY, it.maxZ)) }
	).apply(instance) { min, max -> AABB(min, max.getOrNull() ?: min) }
}

private val AABB_FROM_ALL: Codec<AABB> = recordCodec {
	it.group(
		Codec.DOUBLE.fieldOfFor(AABB::minX),
		Codec.DOUBLE.fieldOfFor(AABB::minY),
		Codec.DOUBLE.fieldOfFor(AABB::minZ),
		Codec.DOUBLE.fieldOfFor(AABB::maxX),
		Codec.DOUBLE.fieldOfFor(AABB::maxY),
		Codec.DOUBLE.fieldOfFor(AABB::maxZ)
	).apply(it, ::AABB)
}

private val AABB_FROM_SIZE: Codec<AABB> = recordCodec { instance ->
	instance.group(
		VEC3_CODEC.fieldOf("pos").forGetter { it.center },
		Codec.DOUBLE.fieldOf("size").forGetter { it.size }
	).apply(instance) { center, size -> AABB.ofSize(center, size, size, size) }
}

private val AABB_ALL_OR_SIZE: Codec<AABB> = alternativeCodec(AABB_FROM_ALL, AABB_FROM_SIZE)

val AABB_CODEC: Codec<AABB> = alternativeCodec(AABB_FROM_VECTORS, AABB_ALL_OR_SIZE)
