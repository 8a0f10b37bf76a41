package com.teltavel.rsmc.skill.construction

import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level

/**
 * Something a construction recipe turns into a prefab item that builds it where it is used.
 */
interface Prefab {
    val id: String

    fun addInformation(data: CompoundTag, tooltip: MutableList<Component>, flag: TooltipFlag)

    /** The prefab the [inventory] can make, or null. */
    fun getResult(inventory: Container, player: Player): PrefabResult?

    /** Builds the prefab described by [data] at [pos]; false when nothing was built. */
    fun applyPrefab(world: Level, pos: BlockPos, player: Player, data: CompoundTag): Boolean

    /** Takes the materials of the completed recipe from the [inventory]. */
    fun onRecipeCompleted(inventory: Container, player: Player)
}
