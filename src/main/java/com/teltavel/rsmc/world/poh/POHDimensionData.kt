package com.teltavel.rsmc.world.poh

import com.teltavel.rsmc.util.resourceKey
import com.teltavel.rsmc.util.rsmcRL
import java.util.UUID
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.chunk.ChunkGenerator
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo

/** The player-owned houses: a flat level of grass for each owner, made the first time they go home. */
object POHDimensionData {
    private const val PREFIX = "poh/"

    fun getLevelKey(owner: UUID): ResourceKey<Level> = resourceKey(Registry.DIMENSION_REGISTRY, rsmcRL("$PREFIX$owner"))

    /** The owner of the house level, or null when the level is no house. */
    fun getOwner(level: ResourceKey<Level>): UUID? {
        val location = level.location()
        if (location != rsmcRL(location.path) || !location.path.startsWith(PREFIX)) return null
        return runCatching { UUID.fromString(location.path.removePrefix(PREFIX)) }.getOrNull()
    }

    /** Bedrock, stone, dirt and grass up to y 64: the house's teleporter stands at y 65. */
    fun createGenerator() = ChunkGenerator(
        listOf(
            FlatLayerInfo(1, Blocks.f_50752_),
            FlatLayerInfo(60, Blocks.f_50069_),
            FlatLayerInfo(3, Blocks.f_50493_),
            FlatLayerInfo(1, Blocks.f_50440_)
        )
    )
}
