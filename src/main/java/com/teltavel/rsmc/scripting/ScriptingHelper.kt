/*
 * Adapts Minecraft entities, text and dimensions for scripts: each entity is wrapped by its most
 * specific kind, new entities are spawned into a server level and wrapped the same way, and
 * dimension keys are checked against the server's loaded levels.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.plugins.getEntityType
import com.teltavel.rsmc.util.resourceKey
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.toRlOrNull
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import net.minecraft.network.chat.TextComponent
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level

/**
 * Order matters because Player is a LivingEntity, so its branch must come before the LivingEntity
 * branch.
 */
val Entity.wrapped: EntityWrapper get() = when (this) {
    is ItemEntity -> EntityItemWrapper(this)
    is Player -> PlayerWrapper(this)
    is LivingEntity -> LivingWrapper(this)
    else -> EntityWrapper(this)
}

fun createEntity(id: String, world: WorldWrapper): EntityWrapper? {
    // Spawning needs a ServerLevel, so any other level returns null.
    val level: ServerLevel = world.world as? ServerLevel ?: return null
    // The entity spawns at the origin, and an unknown id or a failed spawn gives null.
    return getEntityType(id)?.spawn(level, null, null, null, BlockPos.ZERO, MobSpawnType.MOB_SUMMONED, false, false)?.wrapped
}

fun toTextComponent(value: String): TextComponent = text(value)

fun dimensionExists(level: Level, key: String): Boolean {
    // A null at any step, such as an unparsable key, no server or no matching level, gives false.
    return toRlOrNull(key)?.let { resourceKey(Registry.DIMENSION_REGISTRY, it) }
    ?.let { level.server?.getLevel(it) } != null
}

fun dimensionExists(key: String): Boolean = false
