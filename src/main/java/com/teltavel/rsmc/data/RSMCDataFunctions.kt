/*
 * Keeps per-player RSMC data in memory, split into a client-side and a server-side map, and gives
 * living entities time-based cooldowns stored through a capability. Player data is read from disk
 * the first time it is asked for, or in bulk by loadRSMCData. saveRSMCData writes back only the
 * server-side map. Cooldowns are compared against the level's game time in ticks.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetCooldown
import java.io.File
import java.util.UUID
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.network.PacketDistributor

// Player data per side, keyed by whether the level is client-side
private val RSMC_PLAYER_DATA = HashMap<Boolean, HashMap<PlayerKey, RSMCData>>()
/**
 * A single shared fallback returned to every non-player entity that lacks the capability.
 */
private val defaultRSMC = RSMCData()

@Suppress("DuplicatedCode")
inline fun <T> LivingEntity.useEventCooldown(key: String, block: () -> T): T? where T : Event, T : EventWithCooldown {
    val now = level.gameTime
    // The stored value is an expiry tick. With now 100 and event cooldown 20, 120 is stored, so
    // calls are blocked until tick 120.
    if (getCooldown(key) > now) return null

    val event = block()
    // A cancelled event returns null and leaves the cooldown unchanged.
    if (MinecraftForge.EVENT_BUS.post(event)) return null

    setCooldown(key, now + event.cooldown)
    return event
}

fun LivingEntity.useCooldown(key: String, pre: Int) = useCooldownInner(this, key, pre, LivingEntity::setCooldown)

fun LivingEntity.useCooldownRemote(key: String, pre: Int) = useCooldownInner(this, key, pre, LivingEntity::setCooldownWithSync)

/**
 * Returns true while still cooling down. This stores the start tick, not an expiry, so pre is the
 * duration: with 100 stored and pre 20, calls are blocked through tick 119.
 */
private fun useCooldownInner(
    entity: LivingEntity,
    key: String,
    pre: Int,
    block: LivingEntity.(String, Long) -> Unit
): Boolean {
    val now = entity.level.gameTime
    if (entity.getCooldown(key) + pre > now) return true

    entity.block(key, now)
    return false
}

fun LivingEntity.setCooldown(key: String, value: Long) {
    Capabilities.cooldownData.getFor(this)?.setCooldown(key, value)
}

fun LivingEntity.setCooldownWithSync(key: String, value: Long) {
    setCooldown(key, value)
    (this as? ServerPlayer)?.let {
        // Only a server player gets a packet, sent to that player alone.
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { it }, SetCooldown(it.id, key, value))
    }
}

/**
 * With no capability this returns 0, so no cooldown ever blocks.
 */
fun LivingEntity.getCooldown(key: String): Long = Capabilities.cooldownData.getFor(this)?.getCooldown(key) ?: 0L
fun LivingEntity.hasCooldown(key: String, offset: Int = 0): Boolean = getCooldown(key) + offset > level.gameTime

val LivingEntity.rsmc: RSMCData
    get() {
        if (this !is Player) return getCapability(Capabilities.rsmc.capability).orElse(defaultRSMC)
        val uuid = uuid
        return run {
            val key = PlayerKey(uuid)
            val inner = RSMC_PLAYER_DATA.getOrPut(level.isClientSide) { HashMap() }
            // Data is loaded from disk on first access for each side.
            inner.getOrPut(key) { key.loadData() }
        }
    }

fun Player.setPlayerRSMC(rsmc: RSMCData) {
    val map = RSMC_PLAYER_DATA.getOrPut(level.isClientSide) { HashMap() }
    map[PlayerKey(uuid)] = rsmc
}

fun getAllPlayerData(isRemote: Boolean) = RSMC_PLAYER_DATA[isRemote]

fun setAllPlayerData(isRemote: Boolean, data: HashMap<PlayerKey, RSMCData>) {
    RSMC_PLAYER_DATA[isRemote] = data
}

@Suppress("DuplicatedCode")
fun loadRSMCData() {
    LOGGER.info("Loading RSMC data")
    val dir = File("./rsmc/data")
    if (dir.mkdirs()) LOGGER.info("Created new RSMC data directory")

    // listFiles gives null if the directory can't be read, which skips loading. A .dat name that
    // isn't a UUID makes fromString throw.
    dir.listFiles { _, name -> name.endsWith(".dat") }?.forEach { file ->
        val uuid = UUID.fromString(file.nameWithoutExtension)
        val key = PlayerKey(uuid)
        val inner = RSMC_PLAYER_DATA.getOrPut(false) { HashMap() }
        // getOrPut keeps any entry already in memory.
        inner.getOrPut(key) { key.loadData() }
    }
    LOGGER.info("Successfully loaded RSMC data")
}

fun saveRSMCData() {
    LOGGER.info("Saving RSMC data")
    // Only the server-side map is saved.
    RSMC_PLAYER_DATA[false]?.forEach { (key, data) ->
        val nbt = CompoundTag()
        data.writeToNBT(nbt)
        key.saveData(nbt)
    }
    LOGGER.info("Successfully saved RSMC data")
}
