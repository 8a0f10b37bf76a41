/*
 * Moves players into and out of the abyss dungeon dimension and registers its client sky and fog
 * effects. teleportTo records where the player came from as a RecallLocation keyed by the abyss
 * location, generates the map, and drops the player at a random portal. teleportFrom reads that
 * same record back to return them. Both pass through the private teleport, which sets a persistent
 * flag before switching dimension.
 */
package com.teltavel.rsmc.world.abyss

import com.teltavel.rsmc.toVec3
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.world.DynamicDimensionHelper
import com.teltavel.rsmc.world.RecallLocation
import com.teltavel.rsmc.world.spawn

import it.unimi.dsi.fastutil.objects.Object2ObjectMap

import kotlin.random.asKotlinRandom

import net.minecraft.client.renderer.DimensionSpecialEffects
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

object AbyssData {
    private val resourceLocation = rsmcRL("dungeon/abyss")

    val levelKey = ResourceKey.create(Registry.DIMENSION_REGISTRY, resourceLocation)
    val spawnLocation = Vec3(0.0, 65.0, 0.0)

    fun registerEffects(effects: Object2ObjectMap<ResourceLocation, DimensionSpecialEffects>) {
        effects[resourceLocation] = AbyssDimensionEffects
    }

    /**
     * Only acts when the player is currently in the abyss, and returns false otherwise so the
     * caller can try other handlers. The destination comes from the recall entry that teleportTo
     * saved.
     */
    fun teleportFrom(player: Player, server: MinecraftServer, dimension: ResourceKey<Level>): Boolean {
        if (dimension != levelKey) {
            return false
        }

        val pos: BlockPos
        val level: ServerLevel
        val recall: RecallLocation? = player.rsmc.recalls[levelKey.location()]

        if (recall != null) {
            // If the recorded dimension is no longer loaded, the player goes to the overworld
            // instead of being stranded.
            level = server.getLevel(recall.dimension) ?: server.overworld()
            // A recall with no position sends the player to that level's spawn.
            pos = recall.position ?: level.spawn
        } else {
            level = server.overworld()
            // With no recall at all, for example the first exit after the data was lost, the
            // player lands at the overworld spawn.
            pos = level.spawn
        }

        teleport(player, level, pos.toVec3())

        return true
    }

    /**
     * Refuses when the player is already in the abyss, which keeps the stored recall pointing
     * outside it. It also refuses when the abyss level is not loaded.
     */
    fun teleportTo(player: Player, server: MinecraftServer, dimension: ResourceKey<Level>): Boolean {
        if (dimension == levelKey) {
            return false
        }

        val level = server.getLevel(levelKey)

        if (level == null) {
            return false
        }

        // The arrival point is drawn with the player's own random source, so each entry can start
        // at a different portal.
        val portal = AbyssMapGenerator.portals.random(player.random.asKotlinRandom())

        AbyssMapGenerator.generate(level)

        // Overwrites any earlier record, so only the most recent entry point is remembered.
        player.rsmc.recalls[levelKey.location()] = RecallLocation(dimension, player.blockPosition())

        // Resets pitch and yaw so the player always arrives facing the same direction.
        player.xRot = 0f
        player.yRot = 0f

        teleport(player, level, portal)

        return true
    }

    private fun teleport(player: Player, level: ServerLevel, pos: Vec3) {
        // The flag is written before the dimension change and is never cleared here.
        player.persistentData.putBoolean("teleporting", true)

        DynamicDimensionHelper.sendPlayerToDimension(player as ServerPlayer, level, pos)
    }
}
