package com.teltavel.rsmc.capability.cooldown

import net.minecraft.nbt.CompoundTag

/**
 * The game time until which each named cooldown of an entity runs.
 */
class CooldownData {
    private val cooldowns = HashMap<String, Long>()

    fun getCooldown(key: String): Long = cooldowns[key] ?: 0L

    fun setCooldown(key: String, value: Long) {
        cooldowns[key] = value
    }

    fun writeToNBT(): CompoundTag = CompoundTag().apply {
        cooldowns.forEach { (key, value) -> putLong(key, value) }
    }

    fun readFromNBT(nbt: CompoundTag) {
        cooldowns.clear()
        nbt.getAllKeys().forEach { cooldowns[it] = nbt.getLong(it) }
    }
}
