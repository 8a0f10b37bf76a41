package com.teltavel.rsmc.world

import net.minecraft.resources.ResourceKey
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.level.Level
import net.minecraft.world.level.chunk.ChunkGenerator
import net.minecraft.world.phys.Vec2
import net.minecraft.world.phys.Vec3
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.world.WorldEvent

/** Levels made while the server runs (a player's house) and moving players between levels. */
object DynamicDimensionHelper {

    fun levelExists(server: MinecraftServer, key: ResourceKey<Level>) = server.m_129880_(key) != null

    /** The server's level of that key, made now, with the generator given, when it has none yet. */
    fun getOrCreateLevel(server: MinecraftServer, key: ResourceKey<Level>, generator: (MinecraftServer) -> ChunkGenerator): ServerLevel =
        server.m_129880_(key) ?: ServerLevel(server, key, generator(server)).also {
            MinecraftForge.EVENT_BUS.post(WorldEvent.Load(it))
        }

    /** Puts the player at [pos] of the level, looking as [rotation] (x: pitch, y: yaw) says, or as they looked. */
    fun sendPlayerToDimension(player: ServerPlayer, level: ServerLevel, pos: Vec3, rotation: Vec2? = null) {
        player.teleportTo(level, pos.x, pos.y, pos.z, rotation?.y ?: player.yRot, rotation?.x ?: player.xRot)
    }
}
