package com.teltavel.rsmc.world

import net.minecraft.resources.ResourceKey
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.level.Level
import net.minecraft.world.level.chunk.ChunkGenerator
import net.minecraft.world.level.dimension.LevelStem
import net.minecraft.world.level.storage.DerivedLevelData
import net.minecraft.world.phys.Vec2
import net.minecraft.world.phys.Vec3
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.world.WorldEvent

/** Levels made while the server runs (a player's house) and moving players between levels. */
object DynamicDimensionHelper {

    fun levelExists(server: MinecraftServer, key: ResourceKey<Level>) = server.m_129880_(key) != null

    /**
     * The server's level of that key; when it has none yet, made now of the overworld's dimension type with the
     * generator given, and added to the server's levels as the server adds its own.
     */
    fun getOrCreateLevel(server: MinecraftServer, key: ResourceKey<Level>, generator: (MinecraftServer) -> ChunkGenerator): ServerLevel {
        server.m_129880_(key)?.let { return it }
        val overworld = server.m_129783_()
        val worldData = server.worldData
        val stem = LevelStem(overworld.dimensionTypeRegistration(), generator(server))
        val level = ServerLevel(
            server, server.executor, server.storageSource, DerivedLevelData(worldData, worldData.overworldData()), key,
            stem.typeHolder(), server.progressListenerFactory.create(11), stem.generator(), false, overworld.seed, listOf(), false
        )
        server.forgeGetWorldMap()[key] = level
        server.markWorldsDirty()
        MinecraftForge.EVENT_BUS.post(WorldEvent.Load(level))
        return level
    }

    /** Puts the player at [pos] of the level, looking as [rotation] (x: pitch, y: yaw) says, or as they looked. */
    fun sendPlayerToDimension(player: ServerPlayer, level: ServerLevel, pos: Vec3, rotation: Vec2? = null) {
        player.teleportTo(level, pos.x, pos.y, pos.z, rotation?.y ?: player.yRot, rotation?.x ?: player.xRot)
    }
}
