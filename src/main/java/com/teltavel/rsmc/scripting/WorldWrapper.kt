/*
 * Exposes a Minecraft level to scripts through plain coordinates and string ids, resolving ids to
 * blocks, sounds and particles through plugin lookups and wrapping returned entities. Most
 * changing calls check the logical side first and do nothing on the client. Entity queries build
 * an axis-aligned box, wrap what it holds and optionally keep only wrappers whose tags contain the
 * given tag.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.item.breakRequirement
import com.teltavel.rsmc.plugins.getBlock
import com.teltavel.rsmc.plugins.getParticle
import com.teltavel.rsmc.plugins.getSoundEvent
import net.minecraft.core.BlockPos
import net.minecraft.core.particles.ParticleOptions
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.sounds.SoundSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.levelgen.Heightmap
import net.minecraft.world.phys.AABB
import net.minecraftforge.common.ForgeHooks
import java.util.UUID

@Suppress("NAME_SHADOWING", "unused", "CAST_NEVER_SUCCEEDS")
class WorldWrapper(val world: Level) {
    /**
     * Runs block against the level's script data map only on the server; returns null on the
     * client or when the level has no script data capability.
     */
    fun <R> useScriptData(block: MutableMap<String, Any?>.() -> R): R? = if (world.isClientSide) null
        else Capabilities.scriptData.getFor(world)?.use(block, WorldWrapperUseScriptDataClosure)

    fun getTime() = world.gameTime

    // Blocks
    fun getBlockName(i: Int, j: Int, k: Int) = world.getBlockState(BlockPos(i, j, k)).block.registryName.toString()

    fun getTopBlock(x: Int, z: Int) = world.getHeight(Heightmap.Types.WORLD_SURFACE, x, z)

    fun getBlock(i: Int, j: Int, k: Int) = world.getBlockState(BlockPos(i, j, k)).block

    fun setBlock(i: Int, j: Int, k: Int, id: String) {
        if (world.isClientSide) return
        // An unknown id returns before anything is placed; flag 2 sends the change to clients
        // without notifying neighbouring blocks.
        world.setBlock(
            BlockPos(i, j, k),
            getBlock(id)?.defaultBlockState() ?: return,
            2
        )
    }

    fun getBiomeAt(i: Int, j: Int, k: Int) = world.getBiome(BlockPos(i, j, k)).value().registryName.toString()

    // Weather
    val isRaining get() = world.isRaining

    val isRemote get() = world.isClientSide

    fun setRainAndThunder(duration: Int, rain: Boolean, thunder: Boolean) {
        if (world !is ServerLevel) return
        world.setWeatherParameters(0, duration, rain, thunder)
    }

    fun setClearWeather(duration: Int) {
        if (world !is ServerLevel) return
        world.setWeatherParameters(duration, 0, false, false)
    }

    fun setTime(time: Int) {
        world.server?.let {
            // Sets every level on the server, not just this one, wrapped into one day, so time
            // 30000 becomes 6000.
            it.allLevels.forEach { level -> level.dayTime = time % 24000L }
        }
    }

    fun addTime(time: Int) {
        world.server?.let {
            // Adds to each level's own day time and wraps, so 23000 plus 2000 gives 1000 and the
            // running day count is dropped.
            it.allLevels.forEach { level -> level.dayTime = (level.dayTime + time) % 24000L }
        }
    }

    fun playSound(sound: String, i: Double, j: Double, k: Double, volume: Float, pitch: Float) {
        getSoundEvent(sound)?.let {
            // The client plays the sound only locally; the server passes no player to exclude, so
            // nearby clients hear it. Unknown names do nothing.
            if (world.isClientSide) world.playLocalSound(i, j, k, it, SoundSource.MASTER, volume, pitch, false)
            else world.playSound(null, i, j, k, it, SoundSource.MASTER, volume, pitch)
        }
    }

    /**
     * Only a server level can look entities up; UUID.fromString throws on a malformed id.
     */
    fun getEntityByUniqueId(id: String): EntityWrapper? = (world as? ServerLevel)?.getEntity(UUID.fromString(id))?.wrapped

    // Entities
    fun getEntitiesInRegion(
        x1: Double,
        y1: Double,
        z1: Double,
        x2: Double,
        y2: Double,
        z2: Double,
        tag: String?,
    ): List<EntityWrapper> {
        val aabb = AABB(x1, y1, z1, x2, y2, z2)
        val entities = world.getEntitiesOfClass(Entity::class.java, aabb).map { it.wrapped }
        if (tag != null) return entities.filter { tag in it.tags }
        return entities
    }

    fun getNearbyEntities(i: Double, j: Double, k: Double, radius: Double, tag: String?): List<EntityWrapper> {
        // Inflating a point gives a cube of side 2 × radius, so entities in its corners can lie
        // farther than radius away.
        val aabb = AABB(i, j, k, i, j, k).inflate(radius)
        val entities = world.getEntitiesOfClass(Entity::class.java, aabb).map { it.wrapped }
        if (tag != null) return entities.filter { tag in it.tags }
        return entities
    }

    fun getClosestEntity(i: Double, j: Double, k: Double, radius: Double, tag: String?): EntityWrapper? {
        // Picks the smallest squared distance to the point; null when the box holds no matching
        // entity.
        return getNearbyEntities(i, j, k, radius, tag).minByOrNull { it.entity.distanceToSqr(i, j, k) }
    }

    fun spawnParticle(name: String, x1: Double, y1: Double, z1: Double, x2: Double, y2: Double, z2: Double) {
        val particle = getParticle(name) as? ParticleOptions
        if (particle != null) {
            // With a count of 0 the server treats x2, y2, z2 as the particle's motion at speed
            // 1.0, matching how addParticle uses them on the client.
            if (world is ServerLevel) world.sendParticles(particle, x1, y1, z1, 0, x2, y2, z2, 1.0)
            else world.addParticle(particle, x1, y1, z1, x2, y2, z2)
        }
    }

    fun spawnEntity(entity: EntityWrapper) {
        if (world.isClientSide) return
        world.addFreshEntity(entity.entity)
    }

    fun getBlockHardness(entity: EntityWrapper, i: Int, j: Int, k: Int): Float {
        val state = world.getBlockState(BlockPos(i, j, k))
        // Non-players get the block's raw destroy speed; players get the per-tick destroy
        // progress, which depends on their tool, so the two are different measures.
        return when (entity) {
            !is PlayerWrapper -> state.getDestroySpeed(world, BlockPos(i, j, k)).toFloat()
            else -> {
                state.getDestroyProgress(entity.player, world, BlockPos(i, j, k))
            }
        }
    }

    fun harvestBlock(entity: EntityWrapper, i: Int, j: Int, k: Int): Boolean {
        val entity = entity as? PlayerWrapper ?: return false
        val player = entity.player
        val pos = BlockPos(i, j, k)
        val state = world.getBlockState(pos)
        val block = state.block

        val requirement = block.breakRequirement
        if (requirement?.checkAndNotify(player) == false) return false

        // Once the break requirement passes, a client level reports success without changing
        // anything.
        val world = world as? ServerLevel ?: return true
        // onBlockBreakEvent returns -1 to cancel, otherwise the experience to drop, which is
        // popped only when positive.
        val event = ForgeHooks.onBlockBreakEvent(world, (player as ServerPlayer).gameMode.gameModeForPlayer, (player as ServerPlayer), pos)
        if (event == -1) return false
        // The block entity is read before removal because removeBlock clears it, and playerDestroy
        // needs it to drop items with the held tool.
        val blockEntity = world.getBlockEntity(pos)
        world.removeBlock(pos, false)
        state.block.playerDestroy(world, player as Player, pos, state, blockEntity, (player as ServerPlayer).mainHandItem)
        if (event > 0) state.block.popExperience(world, pos, event)
        return true
    }

    fun getTileEntity(i: Int, j: Int, k: Int): BlockEntity? = world.getBlockEntity(BlockPos(i, j, k))
}
